/*
 * Shows the inbox as a vertical list grouped under sticky date headers, filled with data from the
 * presenter. initViews wires the header back button and builds the MessageAdapter. It attaches
 * that adapter and a header decoration to the same RecyclerView, then asks the presenter to fetch
 * the inbox. Items come back through updateView. Both the header back button and the system back
 * button go through handleBack, so the inbox is marked read on either path.
 */
package com.miretra.fleetsmarthub.ui.notification.list

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.ext.initRecyclerView
import com.miretra.fleetsmarthub.model.InboxItem
import com.miretra.fleetsmarthub.ui.base.BaseMVPActivity
import com.miretra.fleetsmarthub.ui.notification.list.adapter.MessageAdapter

class NotificationListActivity : BaseMVPActivity<NotificationListPresenter>(),
    INotificationListView {

    companion object {
        fun startActivity(fragment: Fragment) {
            val intent = Intent(fragment.context, NotificationListActivity::class.java)
            fragment.startActivity(intent)
        }
    }

    private lateinit var mAdapter: MessageAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_notification_list
    }

    override fun initViews() {
        findViewById<TextView>(R.id.textview_header_title).text = getString(R.string.notifications)
        findViewById<ImageButton>(R.id.imagebutton_header_left_icon).apply {
            setOnClickListener {
                handleBack()
            }
        }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // mAdapter is lateinit and is assigned here, before fetchInbox runs, so updateView can use
        // it.
        mAdapter = MessageAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerview_messages).apply {
            initRecyclerView(layoutManager, mAdapter)
        }

        // The decoration reads header ids and header views from the same adapter, so rows and
        // headers always come from one item list.
        val headerItemDecoration = StickyRecyclerHeadersDecoration(mAdapter)
        findViewById<RecyclerView>(R.id.recyclerview_messages).apply {
            addItemDecoration(headerItemDecoration)
        }

        // Refresh the sticky headers once the list has been laid out
        findViewById<RecyclerView>(R.id.recyclerview_messages).post {
            findViewById<RecyclerView>(R.id.recyclerview_messages).invalidateItemDecorations()
            headerItemDecoration.invalidateHeaders()
        }

        // Called last, after the list is fully wired; nothing is shown until updateView is called
        // with the items.
        mPresenter.fetchInbox()
    }

    override fun initData() {

    }

    override fun showLoadingView() {
        showProgress()
    }

    override fun hideLoadingView() {
        hideProgress()
    }

    override fun onGeneralError(error: Throwable) {

    }

    override fun onBackPressed() {
        handleBack()
    }

    private fun handleBack() {
        // finish only schedules the close, so markInboxRead still runs in this same call.
        finish()
        mPresenter.markInboxRead()
    }

    override fun updateView(items: Array<InboxItem>) {
        // An empty array hides the list and shows the no-messages layout without clearing the
        // adapter, so any earlier rows stay in it while hidden.
        if (items.isEmpty()) {
            findViewById<RecyclerView>(R.id.recyclerview_messages).visibility = View.GONE
            findViewById<View>(R.id.layout_no_messages).visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.recyclerview_messages).visibility = View.VISIBLE
            findViewById<View>(R.id.layout_no_messages).visibility = View.GONE
            mAdapter.setData(items)
        }
    }
}
