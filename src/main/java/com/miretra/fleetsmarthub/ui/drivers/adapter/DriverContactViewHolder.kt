/*
 * Drives the phone row of the driver details list: it shows the driver's name and formatted phone,
 * and for non-classic accounts lets the user edit the number in place. Tapping the edit icon, or
 * the adapter's EDIT_ENTER_FROM_DIALOG signal, enters edit mode and swaps the title and subtitle
 * for an EditText. The rest of the edit flow runs on integer signals from the listener's
 * editSignalSubject. EDIT_TRY_TO_SAVE checks the typed number and reports the result back through
 * the listener. EDIT_SAVE_OK copies the text into the subtitle, EDIT_EXIT discards it, and both
 * leave edit mode. While the field holds text, the icon frame works as a clear button.
 */
package com.miretra.fleetsmarthub.ui.drivers.adapter

import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.RecyclerView

import com.miretra.fleetsmarthub.R
import com.miretra.fleetsmarthub.ext.toWordsCap
import com.miretra.fleetsmarthub.network.Subscriber
import com.miretra.fleetsmarthub.utils.WEXUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.item_driver_contact_row.view.*

class DriverContactViewHolder(view: View, private val isClassicAccount: Boolean, val listener: IAdapterInterface) :
    RecyclerView.ViewHolder(view),
    View.OnClickListener {

    // Set by setupView; onClick reads the stored number from it, so a tap before the first bind
    // throws, since lateinit is not yet initialised.
    private lateinit var rowData: DriverRowData
    // This flag belongs only to this holder; the adapter keeps its own editMode flag to block row
    // taps, and the two are set separately.
    private var editMode = false

    init {
        itemView.setOnClickListener(this)

        // Classic accounts get a read-only row: no edit icon, no signal subscription and no text
        // watchers, and setupView skips updateVisibility.
        if (isClassicAccount) {
            itemView.framelayout_edit_icon.visibility = View.GONE
        } else {
            itemView.framelayout_edit_icon.visibility = View.VISIBLE
            itemView.framelayout_edit_icon.setOnClickListener(this)
            // Every contact holder subscribes to the adapter's shared subject, so each signal
            // reaches all of them. Signals are handled on the main thread because the handlers
            // touch views.
            listener.editSignalSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Int>() {
                    override fun onNext(t: Int) {
                        when (t) {
                            DriverDetailsRVAdapter.EDIT_EXIT -> {
                                exitEditMode()
                            }
                            DriverDetailsRVAdapter.EDIT_TRY_TO_SAVE -> {
                                trySave()
                            }
                            DriverDetailsRVAdapter.EDIT_SAVE_OK -> {
                                saveDone()
                            }
                            DriverDetailsRVAdapter.EDIT_ENTER_FROM_DIALOG -> {
                                // This reuses the tap path, so if the field already holds text it
                                // is cleared instead of entering edit mode.
                                onClick(itemView.framelayout_edit_icon)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {}
                })

            // The first watcher formats digits as a phone number while typing. The second shows
            // the clear button when the text is non-blank and hides the icon frame when it is
            // blank.
            itemView.edittext_phone.addTextChangedListener(PhoneNumberFormattingTextWatcher())
            itemView.edittext_phone.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    enableClearBtn(s.isNotBlank())
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

            itemView.edittext_phone.imeOptions = EditorInfo.IME_ACTION_DONE
            // Returning true for Done consumes the action, so the editor's default Done handling
            // does not run; saving only happens through EDIT_TRY_TO_SAVE.
            itemView.edittext_phone.setOnEditorActionListener { _, actionId, _ ->
                actionId == EditorInfo.IME_ACTION_DONE
            }
        }
    }

    fun setupView(rd: DriverRowData) {
        rowData = rd
        // firstName may be null, and then the title has no name.
        val title = String.format(
            itemView.context.getString(R.string.contact),
            rd.driver.firstName?.toWordsCap() ?: ""
        )
        itemView.textview_title_text.text = title

        // A null or empty number shows not_applicable; otherwise it is formatted with US rules, so
        // 5551234567 becomes (555) 123-4567.
        if (rd.driver.cellPhoneNumber.isNullOrEmpty()) {
            itemView.textview_subtitle_text.text = itemView.context.getString(R.string.not_applicable)
        } else {
            rd.driver.cellPhoneNumber?.also {
                itemView.textview_subtitle_text.text =
                    PhoneNumberUtils.formatNumber(it, "US")
            }
        }

        // Visibility is reapplied on every bind because holders are recycled and editMode carries
        // over between binds.
        if (!isClassicAccount) {
            updateVisibility()
        }
    }

    private fun updateVisibility() {
        // In edit mode everything but the EditText is hidden; the icon frame comes back only
        // through enableClearBtn once the field holds text.
        if (editMode) {
            itemView.textview_title_text.visibility = View.GONE
            itemView.textview_subtitle_text.visibility = View.GONE
            itemView.framelayout_edit_icon.visibility = View.GONE
            itemView.view_line.visibility = View.GONE
            itemView.edittext_phone.visibility = View.VISIBLE
        } else {
            itemView.textview_title_text.visibility = View.VISIBLE
            itemView.textview_subtitle_text.visibility = View.VISIBLE
            // The drawable is reset to ic_edit because enableClearBtn may have swapped it to
            // ic_clear.
            itemView.imageview_edit_icon.setImageDrawable(
                itemView.context.getDrawable(
                    R.drawable.ic_edit
                )
            )
            itemView.framelayout_edit_icon.visibility = View.VISIBLE
            itemView.view_line.visibility = View.VISIBLE
            itemView.edittext_phone.visibility = View.GONE
        }
    }

    private fun enableClearBtn(enable: Boolean) {
        if (enable) {
            itemView.imageview_edit_icon.setImageDrawable(
                itemView.context.getDrawable(R.drawable.ic_clear)
            )
            itemView.framelayout_edit_icon.visibility = View.VISIBLE
        } else {
            itemView.framelayout_edit_icon.visibility = View.GONE
        }
    }

    private fun exitEditMode() {
        editMode = false
        // Clearing the field fires the watcher, which hides the icon frame. updateVisibility runs
        // afterwards, so the icon shows again with the edit drawable.
        itemView.edittext_phone.text.clear()
        val imm = itemView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(itemView.windowToken, 0)
        updateVisibility()
    }

    private fun trySave() {
        // The checked text includes any separators the formatting watcher added.
        val phoneNum = itemView.edittext_phone.editableText.toString()
        if (WEXUtils.isValidPhoneNumber(phoneNum)) {
            listener.phoneNumValid(phoneNum)
        } else {
            listener.phoneNumNotValid()
        }
    }

    private fun saveDone() {
        editMode = false
        // The text has to be read before exitEditMode clears the field. The subtitle shows it as
        // typed, not reformatted the way setupView would.
        val s = itemView.edittext_phone.editableText.toString()
        if (s.isEmpty()) {
            itemView.textview_subtitle_text.text = itemView.context.getString(R.string.not_applicable)
        } else {
            itemView.textview_subtitle_text.text = s
        }
        exitEditMode()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.framelayout_edit_icon) {
            itemView.edittext_phone.also {
                // Non-blank text means the icon is acting as the clear button, so the tap only
                // empties the field.
                if (it.editableText.isNotBlank()) {
                    it.text.clear()
                } else {
                    editMode = true

                    // updateVisibility has to run before setText. It hides the icon frame, and
                    // setText then fires the watcher, which shows the frame again as a clear
                    // button if the stored number is non-blank.
                    updateVisibility()
                    rowData.driver.cellPhoneNumber?.also { phone ->
                        it.setText(phone)
                    }
                    it.isFocusableInTouchMode = true
                    it.requestFocus()
                    WEXUtils.showKeyboard(it)
                    // The adapter then sets its own editMode flag, which blocks row taps, and asks
                    // the details view to enter edit mode.
                    listener.contactEditIconClicked()
                }
            }
        } else {
            val position = adapterPosition
            // adapterPosition is NO_POSITION (-1) while the holder has no current position, so
            // such taps are dropped.
            if (position < 0) return
            listener.rowClicked(position)
        }
    }
}
