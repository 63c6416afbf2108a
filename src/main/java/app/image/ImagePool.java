package app.image;

/** The image pool handed to ImageDecodeParams. */
public class ImagePool {
}
