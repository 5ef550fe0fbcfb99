package tvui

/** The companion of ScreenSize; the theme only touches it. */
class ScreenSizeCompanion
