package app.epg.ui

/** The channel of the EPG list (EpgScreen.kt) and the favourite job: the live guide's channel. */
typealias TvChannel2 = LiveChannel

/** The channel's logo address (the guide's icon); blank when it has none. */
val LiveChannel.logo: String get() = icon

/** The group the channel is listed under, as the EPG row reads it. */
val LiveChannel.group: String? get() = groupTitle
