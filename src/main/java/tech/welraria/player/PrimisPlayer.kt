/*
 * A FrameLayout that hands its lifecycle and API calls to a view manager, which ViewManagerFactory
 * picks from the configuration passed to setConfig. Until setConfig runs, and again after
 * destruct, there is no manager, so add, remove, consent and window callbacks do nothing.
 * Detaching from the window destructs the player. Each instance takes a sequential id from a
 * counter shared by all instances, and that id is reported to analysis when the player attaches.
 */
package tech.welraria.player

import android.content.Context
import android.content.res.Configuration
import android.widget.FrameLayout
import tech.welraria.player.analysis.PrimisAnalysisManager
import tech.welraria.player.analysis.utils.CriticalAnalysisPoints
import tech.welraria.player.configuration.PrimisConfiguration
import tech.welraria.player.interfaces.Destructible
import tech.welraria.player.utils.LoggerUtils.primisLog
import tech.welraria.player.viewManagers.AbstractPrimisPlayerViewManager
import tech.welraria.player.viewManagers.PrimisPlayerBaseUILayer
import tech.welraria.player.viewManagers.PrimisPlayerConstructionLayer
import tech.welraria.player.viewManagers.RecyclerViewImplementationViewManager
import tech.welraria.player.viewManagers.ViewManagerFactory

class PrimisPlayer : FrameLayout, Destructible {

    /**
     * Set only by setConfig and cleared by destruct; every forwarding method uses a safe call, so
     * calls made while it is null are silently skipped.
     */
    private var primisPlayerViewManager: AbstractPrimisPlayerViewManager? = null

    /**
     * -1 means no id assigned yet; setIdForAnalysis replaces it with the current value of the
     * shared counter.
     */
    internal var idForAnalysis: Int = -1

    /**
     * [PrimisPlayer]'s constructor
     *
     * @param context Application context
     */
    constructor(context: Context) : super(context) {
        setIdForAnalysis()
        primisLog("  ---  PrimisPlayer init, id: $idForAnalysis")
    }

    /**
     * Returns false and changes nothing if an id is already set; otherwise it takes primisId and
     * then increments it, so the first player gets 1 and the second gets 2.
     */
    private fun setIdForAnalysis(): Boolean =
        if (idForAnalysis > -1) {
            false
        } else {
            idForAnalysis = primisId
            ++primisId
            true
        }

    /**
     * Method for adding the [PrimisPlayer] to a layout in [ViewGroup][android.view.ViewGroup] implementation
     */
    fun add() {
        primisPlayerViewManager?.internalAddPlayer()
    }

    /**
     * Implementation of [Destructible.destruct]
     */
    override fun destruct() {
        primisPlayerViewManager?.destruct()
        primisPlayerViewManager = null
        primisLog("Destructed: $this")
    }

    /**
     * Acts only when the manager is a RecyclerViewImplementationViewManager; for any other manager
     * the cast yields null and the call is skipped.
     */
    fun onAttachedToRecyclerView(playerContainer: FrameLayout?) {
        (primisPlayerViewManager as? RecyclerViewImplementationViewManager).apply {
            this?.onAttachedToRecyclerView(playerContainer)
        }
    }

    /**
     * [View] override of [android.view.View.onAttachedToWindow] used to add the player to view
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The analysis event is sent only while analysis is active and the manager is a
        // PrimisPlayerConstructionLayer, because the report includes that layer's configuration
        // along with this player and its id.
        if (PrimisAnalysisManager.isActive() && primisPlayerViewManager is PrimisPlayerConstructionLayer) {
            PrimisAnalysisManager.analyze(
                analysisPoint = CriticalAnalysisPoints.IMPLEMENTATION_TYPE,
                additionalData = mapOf(
                    Pair("idForAnalysis", idForAnalysis),
                    Pair("primisPlayer", this),
                    Pair(
                        "configuration", (primisPlayerViewManager as PrimisPlayerConstructionLayer)
                            .primisConfiguration
                    )
                )
            )
        }
        // Forwarded after super and after the analysis report, so the report describes the player
        // before the manager handles the attach.
        primisPlayerViewManager?.internalOnPlayerAttachedToWindow()
    }

    /**
     * [View] override of [android.view.View.onConfigurationChanged]
     *
     * @param newConfig passed forward to [primisPlayerViewManager]
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        primisPlayerViewManager?.internalOnConfigurationChanged(newConfig)
    }

    fun onDetachedFromRecyclerView() {
        (primisPlayerViewManager as? RecyclerViewImplementationViewManager).apply {
            this?.onDetachedFromRecyclerView()
        }
    }

    /**
     * [View] override of [android.view.View.onDetachedFromWindow]
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        primisLog("onDetachedFromWindow(): PrimisPlayer detached from View")
        // Detaching always tears down the manager, so a player that is attached again needs
        // another setConfig call before it does anything.
        destruct()
    }

    /**
     * [View] override of [android.view.View.onWindowFocusChanged]
     *
     * @param hasWindowFocus
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        primisPlayerViewManager?.internalOnWindowFocusChanged(hasWindowFocus)
    }

    /**
     * Configures the player from a list of [param] entries
     */
    @Deprecated(message = "Varying usage of the Config class " +
            "referenced, will be removed in a later version")
    /**
     * Wraps the list in a new PrimisConfiguration and delegates to the internal overload.
     */
    fun setConfig(paramList: List<param>) {
        val para = PrimisConfiguration()
        para.paramList = paramList
        setConfig(para)
    }

    /**
     * The only place the manager is assigned; whatever the factory returns for this player and
     * configuration replaces any previous manager.
     */
    internal fun setConfig(primisConfiguration: PrimisConfiguration) {
        primisPlayerViewManager = ViewManagerFactory.getViewManager(
            primisPlayer = this,
            primisConfiguration = primisConfiguration
        )
    }

    /**
     * TCF 2.0 consent string
     *
     * @param consentString String containing the consent represented by the IAB TCF standard
     */
    fun setConsentString(consentString: String) {
        primisPlayerViewManager?.internalSetConsent(consentString)
    }

    /**
     * Reaches only managers that are a PrimisPlayerBaseUILayer; with any other manager, or none,
     * the listener is dropped.
     */
    fun setErrorListener(primisErrorListener: PrimisPlayerErrorListener) {
        (primisPlayerViewManager as? PrimisPlayerBaseUILayer)?.setPPErrorListener(
            primisErrorListener
        )
    }

    /**
     * Method that removes the player from view
     */
    fun remove() {
        primisPlayerViewManager?.internalRemovePlayer()
    }

    /**
     * Class for building the player
     *
     * @property id parameter needed
     * @property value value for parameter
     *
     */
    data class param(var id: Any, var value: Any)

    companion object {
        @Volatile
        internal var primisId: Int = 1
    }
}
