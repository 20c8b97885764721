/*
 * Shows one inbox notification: its header, card and merchant details, and a map pin at the
 * merchant site. The item arrives either as a parcelable extra or as an id; for an id, the
 * presenter fetches the item and hands it back through updateView, which fills the text views and
 * then starts map setup. Drawing the map needs both the GoogleMap from onMapReady and a finished
 * layout pass of the map fragment's view. Each callback sets its own flag, and tryMapNextAction
 * emits on a PublishSubject once both flags are set, which runs mapSetupAfterReady. The
 * subscription to that subject is held in a CompositeDisposable that onDestroy clears.
 */
package com.miretra.fleetsmarthub.ui.notification.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.event.FirebaseEvent
import com.miretra.fleetsmarthub.model.InboxItem
import com.miretra.fleetsmarthub.network.Subscriber
import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity
import com.miretra.fleetsmarthub.ui.share.WEXDialogManager
import com.miretra.fleetsmarthub.utils.WEXUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class NotificationDetailActivity : BaseMVPActivity<NotificationDetailPresenter>(),
    INotificationDetailView, OnMapReadyCallback, ViewTreeObserver.OnGlobalLayoutListener {


    override fun getLayoutId(): Int {
        return R.layout.activity_notification_detail
    }

    companion object {
        /**
         * Opens the screen for an item that is already loaded, passing it as a parcelable so no
         * fetch is needed.
         */
        fun startActivity(activity: Activity, item: InboxItem) {
            val intent = Intent(activity, NotificationDetailActivity::class.java)
            intent.putExtra("intent_extra_notification", item)
            activity.startActivity(intent)
        }

        /**
         * Opens the screen by id, for example from a deep link. CLEAR_TOP with SINGLE_TOP makes an
         * instance already on top receive onNewIntent instead of a second copy being stacked.
         */
        fun startActivity(activity: Activity, id: String) {
            val intent = Intent(activity, NotificationDetailActivity::class.java)
            intent.putExtra("intent_extra_notification_id", id)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)

            FirebaseEvent.logEvent("Notification_Details_Deep_Link", null)
        }
    }

    /**
     * Set only by updateView, and read by both setup methods and the map code, so none of them may
     * run before an item is loaded.
     */
    private lateinit var inboxItem: InboxItem

    private lateinit var mMap: GoogleMap
    /**
     * Becomes true after the map fragment's view finishes its first layout, so the panel height
     * used for the camera offset is known by then.
     */
    private var mIsViewReady: Boolean = false
    private var mIsMapReady: Boolean = false
    private val mSubscriptions : CompositeDisposable = CompositeDisposable()
    /**
     * Recreated on each setupMapUI call and carries a single true once both readiness flags are
     * set.
     */
    private lateinit var mMapReadySubject: PublishSubject<Boolean>

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val notificationId = intent.getStringExtra("intent_extra_notification_id")
        if (notificationId != null) {
            mPresenter.fetchInboxItem(notificationId)
        }
    }

    override fun initViews() {
        // The parcelable item wins when both extras are present. With neither extra there is
        // nothing to show, so the screen closes.
        val inboxItem: InboxItem? = intent.getParcelableExtra("intent_extra_notification")
        val notificationId = intent.getStringExtra("intent_extra_notification_id")
        if (inboxItem == null && notificationId == null) {
            finish()
        } else {
            if (inboxItem != null) {
                updateView(inboxItem)
            } else if (notificationId != null) {
                mPresenter.fetchInboxItem(notificationId)
            }
        }
    }

    private fun setupNonMapUI() {
        val statusBarHeight = WEXUtils.getStatusBarHeight(this)
        val params = findViewById<View>(R.id.view_toolbar).layoutParams as ConstraintLayout.LayoutParams
        // Sets the top margin to the status bar height so the toolbar is not covered by the status
        // bar.
        params.setMargins(0, statusBarHeight, 0, 0)
        findViewById<ImageButton>(R.id.imagebutton_header_left_icon).setOnClickListener { finish() }
        // AUTH, SECURITY and ACCOUNT each get their own icon, and any other action type gets the
        // generic one.
        when (inboxItem.actionType) {
            InboxItem.ActionType.AUTH -> {
                findViewById<ImageView>(R.id.imageview_type_icon).setImageResource(R.drawable.ic_auth_icon_no_circle)
            }
            InboxItem.ActionType.SECURITY -> {
                findViewById<ImageView>(R.id.imageview_type_icon).setImageResource(R.drawable.ic_security_icon_no_circle)
            }
            InboxItem.ActionType.ACCOUNT -> {
                findViewById<ImageView>(R.id.imageview_type_icon).setImageResource(R.drawable.ic_system_icon_no_circle)
            }
            else -> {
                findViewById<ImageView>(R.id.imageview_type_icon).setImageResource(R.drawable.ic_other_icon_no_circle)
            }
        }

        findViewById<TextView>(R.id.textview_title).text = inboxItem.data.actionCodeDescription
        // The same timestamp is split into a month/day/year date here and a 12-hour time with an
        // AM/PM marker on the next line.
        findViewById<TextView>(R.id.textview_date).text = WEXUtils.getZoneDateTimeStringWithFormatterPattern(inboxItem.timestamp, "MMM/d/yyyy")
        findViewById<TextView>(R.id.textview_hourmin).text =  WEXUtils.getZoneDateTimeStringWithFormatterPattern(inboxItem.timestamp,"hh:mma")
        findViewById<TextView>(R.id.textview_card_num).text = inboxItem.cardNumber
        findViewById<TextView>(R.id.textview_card_detail).visibility = View.GONE
        findViewById<TextView>(R.id.textview_merchant_name).text = inboxItem.data.siteName
        findViewById<TextView>(R.id.textview_merchant_address).text = inboxItem.merchantAddress

        // Swallow touches so they don't reach the map underneath
        findViewById<View>(R.id.view_white).setOnTouchListener { _, _ -> true }
    }

    /**
     * Limits the camera scroll in the idle listener to the first idle after setup.
     */
    private var isCameraOffsetApplied: Boolean = false

    private fun setupMapUI() {
        val mapFragment = supportFragmentManager.findFragmentById(R.id.fragment_map) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
        mMapReadySubject = PublishSubject.create()
        // Listening for the fragment's layout lets onGlobalLayout mark the view as ready.
        mapFragment?.view?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        // When both flags are already set, as when a second item is loaded into the same instance,
        // the subject is not subscribed in this branch, so setup runs directly.
        if (mIsMapReady && mIsViewReady) {
            // its ready
            mapSetupAfterReady()
        } else {
            // wait for map to get ready
            val getReadySub = mMapReadySubject.subscribeWith(object : Subscriber<Boolean>() {
                override fun onNext(isMapReady: Boolean) {
                    mapSetupAfterReady()
                }

                override fun onError(e: Throwable) {

                }
            })
            mSubscriptions.add(getReadySub)
        }
    }

    /**
     * Called from both readiness callbacks, so whichever one arrives second emits; the subject is
     * then completed.
     */
    private fun tryMapNextAction() {
        if (mIsViewReady && mIsMapReady) {
            mMapReadySubject.onNext(true)
            mMapReadySubject.onComplete()
        }
    }

    override fun onGlobalLayout() {
        mIsViewReady = true
        val mapFragment = supportFragmentManager.findFragmentById(R.id.fragment_map)
        // The listener removes itself so later layout passes do not trigger map setup again.
        mapFragment?.view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        tryMapNextAction()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mIsMapReady = true
        tryMapNextAction()
    }

    private fun mapSetupAfterReady() {
        // Returning true consumes the tap, so only the info window opens and the map's default
        // camera move on marker tap does not happen.
        mMap.setOnMarkerClickListener {
            it.showInfoWindow()
            true
        }
        // getInfoWindow supplies the whole custom bubble holding the marker title, so the null
        // from getInfoContents is never used.
        mMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoContents(marker: Marker): View? {
                return null
            }

            override fun getInfoWindow(marker: Marker): View {
                val infoWindow = layoutInflater.inflate(R.layout.item_info_window, null)
                val name = infoWindow.findViewById<TextView>(R.id.textview_name)
                name.text = marker.title
                return infoWindow
            }
        })

        val lat = inboxItem.data.siteLat
        val lon = inboxItem.data.siteLon
        val latLng = LatLng(lat, lon)
        showLocationIcon(latLng, inboxItem.getDriverNameForDetailView(this))
        mMap.setOnCameraIdleListener {
            if (!isCameraOffsetApplied) {
                // Scrolls by half of the panel height minus the status bar height, so the pin sits
                // higher on screen, clear of the white panel. For example, a 900px panel and a
                // 60px status bar give a scroll of (900 − 60) / 2 = 420px.
                mMap.moveCamera(CameraUpdateFactory.scrollBy(0f, (findViewById<View>(R.id.view_white).height - WEXUtils.getStatusBarHeight(this)) / 2f))
                isCameraOffsetApplied = true
            }
        }
        // Centres the camera on the site at zoom 15. Once this move settles, the idle listener
        // above applies the offset one time.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))

    }

    private fun showLocationIcon(latLng: LatLng, name: String?) {
        val markerOptions = MarkerOptions()
            .position(latLng)
            .icon(
                BitmapDescriptorFactory.fromBitmap(
                    WEXUtils.getBitmapFromVectorDrawable(
                        this,
                        R.drawable.ic_location_pin_icon
                    )
                )
            )
            .title(name)
        // A reused instance (onNewIntent) loads another item onto the same map: its pin goes first.
        mMap.clear()
        // The info window is opened right away so the title label shows without a tap.
        mMap.addMarker(markerOptions).showInfoWindow()
    }

    //Presenter Method
    override fun updateView(item: InboxItem) {
        // Called with the parcelable item or with the presenter's fetched one. The item must be
        // stored before the setup methods read it.
        inboxItem = item
        setupNonMapUI()
        setupMapUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the readiness subscription, so map setup cannot run on a destroyed
        // activity.
        mSubscriptions.clear()
    }

    // BaseView Common Methods
    override fun initData() {}
    override fun showLoadingView() {
        showProgress()
    }
    override fun hideLoadingView() {
        hideProgress()
    }
    override fun onGeneralError(error: Throwable) {
        // Any load error shows an alert, and its button closes the screen.
        WEXDialogManager.showAlertDialogFragment(this, getString(R.string.general_error_title), getString(R.string.notification_error_msg), getString(R.string.ok)) {
                dialog, which -> finish()
        }
    }
}
