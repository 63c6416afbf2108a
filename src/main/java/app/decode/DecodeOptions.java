package app.decode;

/** The decode options ImageDecodeParams shares between its instances. */
public class DecodeOptions {
}
