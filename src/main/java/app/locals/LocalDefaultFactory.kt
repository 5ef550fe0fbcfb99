package app.locals

import tvui.ScreenSize
import tvui.TvDimens

/**
 * Default value of a theme CompositionLocal read outside the theme: kind 1 the standard TvDimens,
 * any other kind the Standard screen size.
 */
class LocalDefaultFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 1) TvDimens.standard else ScreenSize.Standard
}
