package tvui;

// Screen width buckets: below 800dp, below 1200dp, below 1600dp, and wider.
public enum ScreenSize {
    /**
     * Keep this order: AppTheme maps ordinals 0 to 3 onto the dimension presets.
     */
    Small,
    Standard,
    Wide,
    XWide;

    ScreenSize() {
    }
}
