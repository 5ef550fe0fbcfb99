/*
 * Builds the top bar shared by the main screens and their focusable chips. TopNavBar lays out a
 * fixed-size logo and wordmark, one NavChip per Screen entry, a flexible column for the playlist
 * name and streams, any caller items, and a Sign out chip. Each chip tracks focus on its own
 * interaction source and reports clicks through the lambda it is given, and the bar keeps no state
 * of its own.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.playback.compose.Screen
import app.theme.AppColors
import com.lanvetec.tv.data.models.AccountStatus
import tvui.TvStyles
import com.lanvetec.tv.R

/**
 * The top bar of the main screens: logo and wordmark, one tab a [Screen] with [current]
 * highlighted, the playlist name, the account's streams in use when [status] is known, [extra]
 * items, and Sign out.
 */
@Composable
fun TopNavBar(
    current: Screen,
    playlistName: String?,
    onNavTab: (Screen) -> Unit,
    onSignOut: () -> Unit,
    status: AccountStatus? = null,
    extra: @Composable RowScope.() -> Unit = {},
) {
    // Sizes and overscan padding come from the current TvStyles dimens, so the bar follows
    // whatever dimens the surrounding theme provides.
    val dimens = TvStyles.LocalDimens.current
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = dimens.overscanHorizontal, vertical = dimens.navVerticalPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Both images are decorative, so they have no content description.
        Image(painterResource(R.drawable.ic_logo), null, Modifier.size(dimens.navLogoSize))
        Image(painterResource(R.drawable.wordmark), null, Modifier.height(dimens.navWordmarkHeight).width(dimens.navWordmarkWidth))
        Spacer(Modifier.width(8.dp))
        // Tabs follow the declaration order of Screen.entries, and clicking the current tab still
        // calls onNavTab.
        Screen.entries.forEach { tab -> NavChip(tab.label, tab == current) { onNavTab(tab) } }
        // The playlist name and streams take what room is left, so the items after them always fit.
        Column(Modifier.weight(1f), horizontalAlignment = Alignment.End) {
            if (playlistName != null) {
                Text(playlistName, color = AppColors.TextSecondary, style = MaterialTheme.typography.labelMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            if (status != null) {
                // Shows the active streams over the allowed maximum. For example, activeCons 1 and
                // maxConnections 2 reads "1/2 streams".
                Text("${status.activeCons}/${status.maxConnections} streams", color = AppColors.TextMuted, style = MaterialTheme.typography.labelSmall, maxLines = 1)
            }
        }
        // Caller items run in this RowScope, so they sit between the account info and Sign out.
        extra()
        // Sign out is never shown as selected, and only focus marks it.
        NavChip("Sign out", false, onSignOut)
    }
}

/** A focusable label of the top bar: filled when selected, outlined when focused. */
@Composable
fun NavChip(label: String, selected: Boolean, onClick: () -> Unit) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // A single unwrapped line keeps every chip one row high. The border uses the surface colour
    // until focus, so the chip doesn't change size when focused.
    Text(
        label,
        color = if (selected) AppColors.OnAccent else AppColors.TextPrimary,
        style = MaterialTheme.typography.labelLarge,
        maxLines = 1,
        softWrap = false,
        modifier = Modifier
            .background(if (selected) AppColors.Accent else AppColors.Surface, RoundedCornerShape(50))
            .border(2.dp, if (focused) AppColors.AccentBright else AppColors.Surface, RoundedCornerShape(50))
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
    )
}
