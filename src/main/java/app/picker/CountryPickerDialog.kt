package app.picker

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.theme.AppColors
import com.lanvetec.tv.data.models.TvRegion

/** A group of countries shown as one card of the picker (diaspora regions such as Caribbean). */
data class RegionGroup(val id: String, val label: String, val emoji: String, val count: Int)

/** A kind of channel shown as one card of the picker (24/7 reruns, live events …). */
data class ContentTypeGroup(val id: String, val count: Int, val title: String, val emoji: String, val subtitle: String?)

// Placeholder until the country picker joins the build: the Kotlin form of
// app/epg/ui/CountryPickerKt.CountryPicker, with the same parameters.
@Composable
fun CountryPickerDialog(
    regions: List<TvRegion>,
    pinnedCountryCodes: List<String>,
    channelsByRegionCountry: Map<String, Map<String, Int>>,
    diasporaCountries: List<RegionGroup>,
    contentProducts: List<ContentTypeGroup>,
    onPickCountry: (String) -> Unit,
    onPickRegion: (String) -> Unit,
    onPickDiaspora: (RegionGroup) -> Unit,
    onPickContent: (ContentTypeGroup) -> Unit,
    onTogglePin: (String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Dialog(onDismissRequest = onDismiss) { Text("Countries", color = AppColors.TextPrimary) }
}
