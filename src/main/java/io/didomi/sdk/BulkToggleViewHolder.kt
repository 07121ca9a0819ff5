package io.didomi.sdk

import io.didomi.sdk.view.ctv.DidomiTVSwitch

internal class BulkToggleViewHolder(
    private val binding: ItemBulkToggleBinding
) : BindingViewHolder(binding) {

    fun bind(
        bulk: TVListItem.BulkToggleItem,
        callback: (Boolean) -> Unit
    ) {
        binding.textBulkTitle.text = bulk.titleText()
        binding.textBulkDescription.text = bulk.descriptionText()

        binding.switchBulk.run {
            // Restore the state silently, then enable animation once the view has been laid out
            setCallback(null)
            setAnimate(false)

            isChecked = bulk.isChecked()
            // Attached only after isChecked is set, so restoring a recycled row's state does not
            // invoke callback.
            setCallback(ToggleCallback(callback))

            // Posting defers this until after layout, so the restored state above appears without
            // animating.
            post { startAnimation() }
        }

        // A click anywhere on the row toggles the switch
        binding.root.setOnClickListener { onRootClick() }
    }

    private fun DidomiTVSwitch.startAnimation() {
        setAnimate(true)
    }

    private fun onRootClick() {
        binding.switchBulk.callOnClick()
    }
}
