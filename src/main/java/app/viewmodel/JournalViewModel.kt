package app.viewmodel

import app.lambdas.CategoryViewModel
import app.translate.LanguageSettings

/**
 * What the backup screen works with: the stored entries (exported by BackupExporter) and the
 * language its labels are shown in.
 */
class JournalViewModel(
    val categories: CategoryViewModel,
    val language: LanguageSettings,
)
