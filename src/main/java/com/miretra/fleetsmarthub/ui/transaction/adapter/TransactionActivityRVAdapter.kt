/*
 * Backs a RecyclerView list that shows one kind of content at a time: transactions (pending rows,
 * then posted rows), drivers, or cards. Each row is a TransactionRowDetail that carries its view
 * type and its item. The load methods set currentMode and fill displayableItems in grouped order.
 * The sticky-header methods then use currentMode to derive a header id and a label from the row at
 * each position, so adjacent rows with the same date or status share one header. Each row's
 * viewType picks one of three view holders, and taps go through handleOnItemClick to the
 * ITransactionListListener.
 */
package com.miretra.fleetsmarthub.ui.transaction.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter
import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.helpers.DriverLastNameComparator
import com.miretra.fleetsmarthub.model.Card
import com.miretra.fleetsmarthub.model.Cards
import com.miretra.fleetsmarthub.model.Driver
import com.miretra.fleetsmarthub.model.Drivers
import com.miretra.fleetsmarthub.model.Transaction
import com.miretra.fleetsmarthub.model.Transactions
import com.miretra.fleetsmarthub.ui.home.cards.adapter.CardViewHolder
import com.miretra.fleetsmarthub.ui.home.drivers.adapter.DriverViewHolder
import com.miretra.fleetsmarthub.utils.WEXUtils

import kotlin.math.absoluteValue

/**
 * TransactionActivity RecyclerView Adapter with sticky header implementation
 */
class TransactionActivityRVAdapter(private val context: Context, val listener: ITransactionListListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; the same values also serve as the display mode held in currentMode.
     */
    companion object {
        const val VIEW_TRANSACTION_ROW = 1
        const val VIEW_DRIVER_ROW = 2
        const val VIEW_CARD_ROW = 3
        const val VIEW_PENDING_TRANSACTION_ROW = 4
    }

    /**
     * Chooses which header logic and which name line apply. It starts in posted-transaction mode
     * and changes only when a load method accepts the mode passed to it.
     */
    var currentMode: Int = VIEW_TRANSACTION_ROW

    /**
     * Rows in display order; every position given by RecyclerView or the header library indexes
     * straight into this list.
     */
    private var displayableItems: MutableList<TransactionRowDetail> = mutableListOf()

    private fun getTransactionHeaderId(position: Int): Long {
        val transaction = displayableItems[position].transaction
        // All pending rows get the fixed id 1, so they share one header that is labelled with the
        // pending string at bind time. Posted rows get the absolute hash of their date string, so
        // two rows on the same date get equal ids and sit under one header. A row with no
        // transaction or no date string gets -1.
        return if (displayableItems[position].viewType == VIEW_PENDING_TRANSACTION_ROW) {
            1
        } else {
            transaction?.getTransactionDateStringWithYearForPreviousYear()?.run {
                this.hashCode().toLong().absoluteValue
            } ?: -1
        }
    }

    private fun getDriverHeaderId(position: Int): Long {
        val driver = displayableItems[position].driver
        // The id comes from the driver's raw status, while the label uses statusString.
        // addDriversToList groups drivers by status, so each status forms one run of equal ids; a
        // missing driver or status gives -1.
        return driver?.status?.run {
            this.hashCode().toLong().absoluteValue
        } ?: -1
    }

    private fun getCardHeaderId(position: Int): Long {
        val card = displayableItems[position].card
        // addCardsToList sorts cards by status, so equal ids form one contiguous run per status; a
        // missing card or status gives -1.
        return card?.status?.run {
            this.hashCode().toLong().absoluteValue
        } ?: -1
    }

    /**
     * Both transaction modes share one id scheme, and any other mode value gives -1 for every row.
     */
    override fun getHeaderId(position: Int): Long {
        return when (currentMode) {
            VIEW_PENDING_TRANSACTION_ROW, VIEW_TRANSACTION_ROW -> getTransactionHeaderId(position)
            VIEW_DRIVER_ROW -> getDriverHeaderId(position)
            VIEW_CARD_ROW -> getCardHeaderId(position)
            else -> -1
        }
    }

    /**
     * One anonymous holder type serves every mode; onBindHeaderViewHolder fills in its text.
     */
    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_header_row, parent, false)
        ) {}
    }

    private fun onBindTransactionHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rowDetail = displayableItems[position]
        // This checks the row's own type rather than the mode, so pending rows keep the pending
        // label even in posted mode.
        if (rowDetail.viewType == VIEW_PENDING_TRANSACTION_ROW) {
            holder.itemView.findViewById<TextView>(R.id.textview_sticky_header_text).text =
                context.getString(R.string.pending)
        } else {
            holder.itemView.findViewById<TextView>(R.id.textview_sticky_header_text).text =
                rowDetail.transaction?.getTransactionDateStringWithYearForPreviousYear()
        }
    }

    private fun onBindDriverHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rowDetail = displayableItems[position]
        // WEXUtils turns the driver's statusString into the shown label, while getDriverHeaderId
        // builds the id from status, a different field.
        holder.itemView.findViewById<TextView>(R.id.textview_sticky_header_text).text =
            WEXUtils.getStatusString(context, rowDetail.driver?.statusString)
    }

    private fun onBindCardHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rowDetail = displayableItems[position]
        holder.itemView.findViewById<TextView>(R.id.textview_sticky_header_text).text =
            WEXUtils.getStatusString(context, rowDetail.card?.statusString)
    }

    /**
     * Dispatches on currentMode in the same way as getHeaderId, so a position's id and label come
     * from the same row; any other mode value leaves the header text unchanged.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (currentMode) {
            VIEW_PENDING_TRANSACTION_ROW, VIEW_TRANSACTION_ROW -> onBindTransactionHeaderViewHolder(holder, position)
            VIEW_DRIVER_ROW -> onBindDriverHeaderViewHolder(holder, position)
            VIEW_CARD_ROW -> onBindCardHeaderViewHolder(holder, position)
        }
    }

    /**
     * Creates view holder as needed.
     * @param parent ViewGroup
     * @param viewType Int
     * @return RecyclerView.ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // Transaction rows and pending rows both fall through to the else branch and share
        // TransactionViewHolder.
        return when (viewType) {
            VIEW_DRIVER_ROW -> DriverViewHolder(
                inflater.inflate(
                    R.layout.item_driver_row,
                    parent,
                    false
                )
            )
            VIEW_CARD_ROW -> CardViewHolder(
                inflater.inflate(
                    R.layout.item_card_row,
                    parent,
                    false
                )
            )
            else -> TransactionViewHolder(
                inflater.inflate(
                    R.layout.item_transaction_row,
                    parent,
                    false
                )
            )
        }.apply {
            // The position is read when the row is tapped, not when it is bound, so it stays
            // correct after rows are added or removed. It is NO_POSITION (-1) between a reload and
            // the next layout, and such a tap is dropped.
            itemView.setOnClickListener {
                if (this.adapterPosition != RecyclerView.NO_POSITION)
                    handleOnItemClick(it, this.adapterPosition)
            }
        }
    }

    override fun onBindViewHolder(baseHolder: RecyclerView.ViewHolder, position: Int) {
        val rowDetail: TransactionRowDetail = displayableItems[position]
        // Each holder was created for this same view type, so each cast matches the class that
        // onCreateViewHolder chose.
        when (getItemViewType(position)) {
            VIEW_TRANSACTION_ROW, VIEW_PENDING_TRANSACTION_ROW -> {
                (baseHolder as TransactionViewHolder).setupView(rowDetail, currentMode)
            }
            VIEW_DRIVER_ROW -> {
                // A driver row with no driver, or a card row with no card, is not set up.
                rowDetail.driver?.let {
                    (baseHolder as DriverViewHolder).setupView(it)
                }
            }
            VIEW_CARD_ROW -> {
                rowDetail.card?.let {
                    (baseHolder as CardViewHolder).setupView(it)
                }
            }
            else -> {
                //Do nothing
            }
        }
    }

    /**
     * Returns transaction item count
     * @return Int
     */
    override fun getItemCount(): Int = displayableItems.size

    /**
     * Returns corresponding view type of position
     * @param position Int
     * @return Int
     */
    override fun getItemViewType(position: Int): Int {
        return displayableItems[position].viewType
    }

    /**
     * Empties the list but leaves currentMode as it was.
     */
    fun clear() {
        displayableItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getItem(position: Int): TransactionRowDetail {
        return displayableItems[position]
    }

    fun addTransactionsInitial(
        pendingTransactions: Transactions,
        postedTransactions: Transactions,
        mode: Int
    ) {
        //If mode is not PENDING/TRANSACTION, return
        if (mode != VIEW_PENDING_TRANSACTION_ROW && mode != VIEW_TRANSACTION_ROW) {
            return
        }
        // Replaces the whole list with pending rows first and posted rows after them, so the
        // pending header sits on top and the date headers follow in the order the posted data
        // arrives.
        displayableItems.clear()
        currentMode = mode
        pendingTransactions.data.forEach {
            displayableItems.add(
                TransactionRowDetail(VIEW_PENDING_TRANSACTION_ROW)
                    .apply {
                        this.transaction = it
                    }
            )
        }
        postedTransactions.data.forEach {
            displayableItems.add(
                TransactionRowDetail(VIEW_TRANSACTION_ROW)
                    .apply {
                        this.transaction = it
                    }
            )
        }
        notifyDataSetChanged()
    }

    fun addMoreTransactionsToList(transactions: Transactions, mode: Int) {
        //If mode is not PENDING/TRANSACTION, return
        if (mode != VIEW_PENDING_TRANSACTION_ROW && mode != VIEW_TRANSACTION_ROW) {
            return
        }
        // Only appends, and every new row is posted, so pending rows from the initial load stay at
        // the top. notifyDataSetChanged runs even when nothing was added.
        currentMode = mode
        if (transactions.data.isNotEmpty()) {
            transactions.data.forEach {
                displayableItems.add(
                    TransactionRowDetail(VIEW_TRANSACTION_ROW)
                        .apply {
                            this.transaction = it
                        }
                )
            }
        }
        notifyDataSetChanged()
    }

    fun addDriversToList(drivers: Drivers, mode: Int) {
        //If mode is not Driver Mode, return
        if (mode != VIEW_DRIVER_ROW) {
            return
        }
        currentMode = mode

        // The list is rebuilt in three runs (ACTIVE, then SUSPENDED, then TERMINATED), each sorted
        // by last name. A driver with any other status, or a null one, is left out; for example, a
        // driver whose status is PENDING never appears.
        displayableItems.clear()

        val activeDriversList = getListOfDriversBaseOnStatus(drivers, "ACTIVE")
        val suspendedDriversList = getListOfDriversBaseOnStatus(drivers, "SUSPENDED")
        val terminatedDriversList = getListOfDriversBaseOnStatus(drivers, "TERMINATED")

        activeDriversList.forEach {
            addDriverToDisplayableItem(it)
        }
        suspendedDriversList.forEach {
            addDriverToDisplayableItem(it)
        }
        terminatedDriversList.forEach {
            addDriverToDisplayableItem(it)
        }
        notifyDataSetChanged()
    }

    fun addCardsToList(cards: Cards, mode: Int) {
        //If mode is not Card Mode, return
        if (mode != VIEW_CARD_ROW) {
            return
        }
        // sortedBy on the status string puts cards in alphabetical status order, with null
        // statuses first, so each status forms one block under its header. The sort is stable, so
        // cards keep their incoming order within a status. Sorting happens before currentMode
        // changes or the list is cleared.
        val sortedCard = (cards.data as ArrayList<Card>).sortedBy { card -> card.status }

        currentMode = mode

        displayableItems.clear()

        sortedCard.forEach {
            displayableItems.add(
                TransactionRowDetail(VIEW_CARD_ROW)
                    .apply {
                        card = it
                    }
            )
        }
        notifyDataSetChanged()
    }

    private fun addDriverToDisplayableItem(driver: Driver) {
        displayableItems.add(
            TransactionRowDetail(VIEW_DRIVER_ROW)
                .apply {
                    this.driver = driver
                })
    }

    /**
     * Return list of driver with desire status
     * @param drivers Drivers
     * @param status String
     * @return List<Driver>
     */
    private fun getListOfDriversBaseOnStatus(drivers: Drivers?, status: String): List<Driver> {
        val mListOfStatusDriver = mutableListOf<Driver>()
        if (drivers != null && drivers.data.isNotEmpty()) {
            drivers.data.forEach {
                // The match ignores case, so "active" and "Active" both count as ACTIVE.
                if (it.status?.compareTo(status, true) == 0) {
                    mListOfStatusDriver.add(it)
                }
            }
        }
        // Returns a new sorted list; null or empty drivers give an empty list.
        return mListOfStatusDriver.sortedWith(DriverLastNameComparator)
    }

    /**
     * Called when user tap on a row
     * @param view View
     * @param position Int
     */
    fun handleOnItemClick(view: View, position: Int) {
        val rowDetail: TransactionRowDetail = getItem(position)
        // Pending rows fall to the else branch, so tapping one calls no listener method. Each
        // listener call passes the row's item, which may be null.
        when (rowDetail.viewType) {
            VIEW_TRANSACTION_ROW -> {
                listener.transactionRowClicked(rowDetail.transaction)
            }
            VIEW_DRIVER_ROW -> {
                listener.driverRowClicked(rowDetail.driver)
            }
            VIEW_CARD_ROW -> {
                listener.cardRowClicked(rowDetail.card)
            }
            else -> {
                //Do nothing
            }
        }
    }

    //===========================================================
    // Interface
    //===========================================================

    interface ITransactionListListener {
        /**
         * Called when use selected a transaction row from the list
         */
        fun transactionRowClicked(transaction: Transaction?)

        /**
         * Called when user selected a driver row from the list
         */
        fun driverRowClicked(driver: Driver?)

        /**
         * Called when use selected a card row from the list
         */
        fun cardRowClicked(card: Card?)
    }
}
