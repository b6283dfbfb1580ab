package dialogs

/** The dialog host: the same object as [DialogManager]. */
typealias DialogHost = DialogManager
