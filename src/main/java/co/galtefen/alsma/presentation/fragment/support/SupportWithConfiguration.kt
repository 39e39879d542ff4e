/*
 * Ties an IConfiguration object to this fragment's lifecycle and keeps it in a
 * ScreenStateConfigurationHolder under instanceKeyId. During setup, a fragment with no
 * configuration loads one from the holder, and a fragment that already has one stores it there, so
 * a later instance with the same key can find it. Lifecycle callbacks are then forwarded to the
 * configuration: setup steps run after super and teardown steps before it. The holder entry is
 * dropped in onDestroy only when isAnyRemoving is true.
 */
package co.galtefen.alsma.presentation.fragment.support

import android.os.Bundle
import android.view.View

import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.activity.base.configuration.ScreenStateConfigurationHolder
import co.galtefen.alsma.presentation.fragment.content.configuration.IConfiguration
import co.galtefen.alsma.presentation.router.IExplorableContainer
import co.galtefen.alsma.utils.Preconditions

/**
 * Base fragment with configuration.
 * It retrieves its configuration from [ScreenStateConfigurationHolder] by instance key, or stores one that was already set.
 *
 * @see SupportFragment
 * */
open class SupportWithConfiguration<T : IExplorableContainer> : SupportFragment<T>() {

    protected var configuration: IConfiguration? = null

    override fun onSetupWithComponent(screenComponent: ScreenComponent) {
        super.onSetupWithComponent(screenComponent)

        // Null here means none was set before setup, so the one stored under this key is loaded
        // and then checked for null.
        if (configuration == null) {
            configuration = screenStateConfigurationHolder?.retrieveConfiguration(instanceKeyId) as IConfiguration?
            Preconditions.checkNotNull(configuration, "Configuration should not be null")
        } else {
            // A configuration set beforehand is registered under the key, so the next setup with
            // the same key takes the retrieve branch.
            screenStateConfigurationHolder?.putConfiguration(instanceKeyId, configuration!!)
        }

        configuration?.getLayoutManager(context)
        // Runs only after the holder and the field agree, and receives this fragment, the
        // component and the explorable router.
        configuration?.onAttach(this, screenComponent, router.explorableRouter)
    }

    /**
     * Call [IConfiguration.onViewAttach]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configuration?.onViewAttach(savedInstanceState)
    }

    /**
     * Call [IConfiguration.onViewDetach]
     */
    override fun onDestroyView() {
        // Detaches before super so the configuration still sees a live view, mirroring
        // onViewAttach after super.
        configuration?.onViewDetach()
        super.onDestroyView()
    }

    override fun onPause() {
        configuration?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        configuration?.onResume()
    }

    /**
     * Call [IConfiguration.onBackPressed]
     *
     * @return result of [IConfiguration.onBackPressed], or false if there is no configuration
     */
    override fun onBackPressed(): Boolean {
        // Returns false when there is no configuration, so the back press is not consumed.
        return configuration?.onBackPressed() ?: false
    }

    /**
     * Call [IConfiguration.onDetach]
     */
    override fun onDestroy() {
        // onDetach always runs first; the holder entry survives unless isAnyRemoving is true,
        // letting a recreated fragment retrieve it.
        configuration?.onDetach()
        super.onDestroy()

        if (isAnyRemoving) {
            screenStateConfigurationHolder.removeConfiguration(instanceKeyId)
        }
    }
}
