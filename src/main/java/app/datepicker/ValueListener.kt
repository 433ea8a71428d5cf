package app.datepicker

/** The two choices of the media picker dialog (MediaPickerDialogFragment): its left and right images. */
interface ValueListener<T> {
    fun onLeftAction()

    fun onRightAction()
}
