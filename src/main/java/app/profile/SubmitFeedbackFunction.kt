package app.profile

// Adapts the view model's feedback submission to a (String, String) -> Unit callback.
internal class SubmitFeedbackFunction(private val viewModel: AccountViewModel) : (String, String) -> Unit {
    /**
     * Passes both strings to submitFeedback unchanged, including empty ones.
     */
    override fun invoke(category: String, content: String) {
        viewModel.submitFeedback(category, content)
    }
}
