package app.about

/** One cell of the category icon grid (DispatchLambda kind 1): SelectableOptionList's OptionItem. */
typealias IconGridCell = SelectableOptionList
