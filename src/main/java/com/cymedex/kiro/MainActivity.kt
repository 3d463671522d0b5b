package com.cymedex.kiro

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.lifecycle.lifecycleScope
import app.home.PaymentLaunchCoroutine
import app.ui.bridge.ActionDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.checkout.ScopeCallback
import app.checkout.SubscriptionTier
import app.entry.EntryImageLoader
import app.home.HomeScreenContent
import app.home.HomeTab
import app.home.NavGraphBuilderLambda
import app.lambdas.CategoryViewModel
import app.translate.LanguageSettings
import com.cymedex.kiro.data.model.CustomCategory
import com.cymedex.kiro.data.model.Entry
import theme.colors.ThemeColors
import theme.colors.ThemeSurface
import app.home.ScreenActionLambda
import app.journal.backup.BackupContent
import app.devicelink.DeviceLinkScreen
import androidx.compose.ui.platform.LocalContext

/** The app's start: builds its objects and shows the tabs under the bottom bar. */
class MainActivity : ComponentActivity() {
    /** Run when the app comes back to the front, e.g. to refresh the plan after the browser's checkout. */
    var callback: (() -> Any?)? = null

    lateinit var languageSettings: LanguageSettings
    lateinit var viewModel: CategoryViewModel
    lateinit var subscriptions: ScopeCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        languageSettings = LanguageSettings(this)
        viewModel = CategoryViewModel(this)
        subscriptions = ScopeCallback(this)
        // Hands this activity a refresh of the plan to run each time it comes back to the front.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = PaymentLaunchCoroutine(ActionDispatcher(this, 0), subscriptions, null) as suspend CoroutineScope.() -> Unit)
        setContent {
            val app: @Composable () -> Unit = { App(languageSettings, viewModel, subscriptions) }
            @Suppress("UNCHECKED_CAST")
            ThemeSurface.applyTheme(app as (Composer, Int) -> Unit, currentComposer, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        callback?.invoke()
    }
}

@Composable
private fun App(settings: LanguageSettings, viewModel: CategoryViewModel, subscriptions: ScopeCallback) {
    val navController = rememberNavController()
    val entries = remember { mutableStateOf(viewModel.entries.value) }
    val categories = remember { mutableStateOf(viewModel.customCategories.value) }
    val language = remember { mutableStateOf(settings.languageState.value) }
    LaunchedEffect(viewModel) { viewModel.entries.collect { entries.value = it } }
    LaunchedEffect(viewModel) { viewModel.customCategories.collect { categories.value = it } }
    LaunchedEffect(settings) { settings.languageState.collect { language.value = it } }
    val selectedTab = remember { mutableStateOf(HomeTab.home) }
    // The highlighted tab follows the destination shown, so the system back key moves it too.
    val route = navController.currentBackStackEntryAsState().value?.destination?.route
    LaunchedEffect(route) { HomeTab.entries.firstOrNull { it.name == route }?.let { selectedTab.value = it } }
    val showAddEntry = remember { mutableStateOf<Boolean?>(false) }
    val requiredTier = remember { mutableStateOf<SubscriptionTier?>(null) }
    val showPaywall = remember { mutableStateOf<Boolean?>(false) }
    val showDeviceLink = remember { mutableStateOf(false) }
    Scaffold(
        containerColor = ThemeColors.colorRed,
        bottomBar = {
            Box(Modifier.background(ThemeColors.colorOrange)) {
                HomeScreenContent(language, subscriptions, entries, settings, navController, selectedTab, showAddEntry, requiredTier, showPaywall)()
            }
        },
    ) { padding ->
        NavHost(navController, startDestination = "home", modifier = Modifier.padding(padding).fillMaxSize(),
            builder = NavGraphBuilderLambda(settings, viewModel, navController, entries, categories, language, subscriptions))
    }
    if (showPaywall.value == true) {
        val context = LocalContext.current
        Dialog(onDismissRequest = { showPaywall.value = false }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            @Suppress("UNCHECKED_CAST")
            BackupContent(
                settings, { showPaywall.value = false; showDeviceLink.value = true }, { showPaywall.value = false }, entries.value.size, requiredTier.value ?: SubscriptionTier.FREE,
                ScreenActionLambda(context, subscriptions, showPaywall, settings, 0) as (SubscriptionTier) -> Unit,
            )()
        }
    }
    if (showDeviceLink.value) {
        Dialog(onDismissRequest = { showDeviceLink.value = false }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            DeviceLinkScreen(subscriptions, settings, showDeviceLink)
        }
    }
    if (showAddEntry.value == true) {
        Dialog(onDismissRequest = { showAddEntry.value = false }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            EntryImageLoader.renderEntry(viewModel, settings, { showAddEntry.value = false })
        }
    }
}
