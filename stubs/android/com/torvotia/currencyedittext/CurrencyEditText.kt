// Stand-in for com.torvotia.currencyedittext.CurrencyEditText, a currency-input library that no
// registry serves (only its R class is in src/main/java): a small working replacement. The digits
// typed are the amount in its smallest unit, so with decimal_digits 2 typing 1, 2, 3, 4 shows
// "$12.34" and rawValue is 1234. Text set from code ("$1,234.50") is read the same way.
package com.torvotia.currencyedittext

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import java.math.BigDecimal
import java.text.DecimalFormat

class CurrencyEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    private val allowNegativeValues: Boolean
    private val decimalDigits: Int

    /**
     * The amount shown, in its smallest unit (cents with 2 decimal digits); 0 when empty.
     */
    var rawValue: Long = 0L
        private set

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CurrencyEditText)
        allowNegativeValues = typedArray.getBoolean(R.styleable.CurrencyEditText_allow_negative_values, false)
        decimalDigits = typedArray.getInt(R.styleable.CurrencyEditText_decimal_digits, 2)
        typedArray.recycle()
        // The number keyboard only: a digits-only key listener would strip the "$", "," and "."
        // written below.
        setRawInputType(InputType.TYPE_CLASS_NUMBER)

        addTextChangedListener(object : TextWatcher {
            // Set while the text is rewritten, so that rewrite is not formatted again
            private var formatting = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                if (formatting) {
                    return
                }
                formatting = true
                val negative = allowNegativeValues && s.contains('-')
                val digits = s.filter { it in '0'..'9' }.toString()
                // Too many digits for a Long: the amount stays what it was
                val amount = if (digits.isEmpty()) 0L else digits.toLongOrNull() ?: Math.abs(rawValue)
                rawValue = if (negative) -amount else amount
                val formatted = when {
                    amount != 0L -> (if (negative) "-$" else "$") + format(amount)
                    negative -> "-"
                    else -> ""
                }
                if (s.toString() != formatted) {
                    s.replace(0, s.length, formatted)
                }
                setSelection(s.length)
                formatting = false
            }
        })
    }

    private fun format(amount: Long): String {
        val decimalFormat = DecimalFormat()
        decimalFormat.minimumFractionDigits = decimalDigits
        decimalFormat.maximumFractionDigits = decimalDigits
        return decimalFormat.format(BigDecimal.valueOf(amount, decimalDigits))
    }
}
