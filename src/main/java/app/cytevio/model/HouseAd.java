/*
 * Plain mutable holder for one feed item; its fields stay null or false until something fills them
 * in.
 */
package app.cytevio.model;

/**
 * One house-ads feed item: its icon URL, title (the feed's "judul"), whether its label shows, and
 * the URL a tap opens.
 */
public final class HouseAd {
    public String icon;
    public String title;
    public boolean showLabel;
    public String url;
}
