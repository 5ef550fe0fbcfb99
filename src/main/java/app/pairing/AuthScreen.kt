/*
 * Runs device pairing. AuthScreen gets a PairingViewModel through the factory with the api and the
 * auth store, collects its state flow, and hands the State holder to PairScreenBody for drawing.
 * An effect keyed on the current state calls onPaired when it becomes Success. PairScreenBody
 * shows the logo row and the instructions with the pairing host, then one view per pairing state.
 */
package app.pairing

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.api.AuthStore
import app.api.TvApi
import app.home.ViewModelFactory
import app.theme.AppColors
import app.widgets.CodeDisplay
import app.widgets.LoadingIndicator
import com.lanvetec.tv.R

/**
 * The "pair" route: shows the code from the backend until it is approved on a phone, then calls
 * [onPaired].
 */
@Composable
fun AuthScreen(api: TvApi, auth: AuthStore, onPaired: () -> Unit) {
    // The view model is kept by the current owner; the factory is used only when none exists yet.
    val viewModel: PairingViewModel = viewModel(factory = ViewModelFactory(api, auth, 2))
    val state = viewModel.stateFlow.collectAsState()
    // Keyed on the state value, so the effect restarts on each new state. onPaired runs each time
    // the state turns into Success, and again if the screen is recomposed anew while already in
    // Success.
    LaunchedEffect(state.value) {
        if (state.value == PairingState.Success) onPaired()
    }
    // Passes the State holder, so the state is read inside PairScreenBody where it is drawn.
    PairScreenBody(state)
}

/**
 * The pairing screen: logo and wordmark, the instructions, then the state: a spinner, the code,
 * the error, or "Linked. Loading…".
 */
@Composable
internal fun PairScreenBody(content: State<PairingState>) {
    // The content is centred in the 64dp-padded screen; the inner column is fixed at 900dp wide.
    Box(Modifier.fillMaxSize().padding(64.dp), contentAlignment = Alignment.Center) {
        Column(Modifier.width(900.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The logo has a content description, while the wordmark passes null so
                // accessibility services skip it.
                Image(painterResource(R.drawable.ic_logo), "Brightview", Modifier.size(64.dp), contentScale = ContentScale.Fit)
                Spacer(Modifier.width(16.dp))
                Image(painterResource(R.drawable.wordmark), null, Modifier.height(38.dp).width(240.dp), contentScale = ContentScale.Fit)
            }
            Spacer(Modifier.height(28.dp))
            Text("Sign in on your phone", color = AppColors.TextPrimary, style = MaterialTheme.typography.displaySmall)
            Spacer(Modifier.height(16.dp))
            // Host shown to the user, without scheme and trailing slash.
            val host = remember { "https://www.brightview.example".removePrefix("https://").removePrefix("http://").trimEnd('/') }
            // The two spaces on each side of the address are part of the displayed text.
            Text(
                "Go to  $host/pair  on any device and enter the code below.",
                color = AppColors.TextSecondary,
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(Modifier.height(48.dp))
            // PairingState is sealed, so this when must cover every state; a new state needs a
            // branch here.
            when (val state = content.value) {
                // Before a code arrives, only a spinner is shown.
                PairingState.Idle -> LoadingIndicator()
                is PairingState.CodeReady -> {
                    CodeDisplay(state.userCode)
                    Spacer(Modifier.height(24.dp))
                    Text("Waiting for you to approve…", color = AppColors.TextMuted, style = MaterialTheme.typography.titleMedium)
                }
                is PairingState.Error -> Text(state.message, color = AppColors.Error, style = MaterialTheme.typography.titleMedium)
                // Shown until onPaired moves away from this route.
                PairingState.Success -> LoadingIndicator("Linked. Loading…")
            }
        }
    }
}
