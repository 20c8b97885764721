/*
 * Gathers string constants in one place; most carry an _EVENT suffix and name user actions such as
 * logins, transaction filters, payments, notifications and driver changes. Each is a compile-time
 * const inside the companion, so its value is copied into every call site and code reads it as
 * Event.NAME. A constant's name and its string need not match, so anything matching on the logged
 * text must use the value.
 */
package com.miretra.fleetsmarthub.event

class Event {
    companion object {
        const val VIEW_ALL_TRANSACTIONS_EVENT: String = "View_All_Transactions"
        const val TRANSACTION_DATE_FILTER_EVENT: String = "Transaction_Date_Filter"
        const val TRANSACTION_DRIVER_FILTER_EVENT: String = "Transaction_Driver_Filter"
        const val TRANSACTION_CARD_FILTER_EVENT: String = "Transaction_Card_Filter"
        const val TRANSACTION_DETAILS_EVENT: String = "Transaction_Details"
        const val LOGIN_MANUAL_SUCCESS_EVENT: String = "Login_Manual_Success"
        const val LOGIN_BIOMETRIC_SUCCESS_EVENT: String = "Login_Biometric_Success"
        const val LOGIN_FAILURE_EVENT: String = "Log_in_Failure"
        const val LOGOUT_EVENT: String = "Log_out"
        const val BIOMETRICS_ACCEPT_TERMS_EVENT: String = "Biometrics_Accept_Terms"
        const val BIOMETRICS_DECLINE_TERMS_EVENT: String = "Biometrics_Decline_Terms"
        const val TURN_ON_BIOMETRICS_SETTINGS_EVENT: String = "Turn_on_Biometrics_settings"
        const val TURN_OFF_BIOMETRICS_SETTINGS_EVENT: String = "Turn_off_Biometrics_settings"
        /**
         * The three pay-now constants map to values that don't repeat their names, e.g.
         * PAY_NOW_HOME_TAB_EVENT gives Pay_Now_Primary and PAY_NOW_PAYMENT_TAB_EVENT gives
         * Payment_Tab.
         */
        const val PAY_NOW_HOME_TAB_EVENT: String = "Pay_Now_Primary"
        const val PAY_NOW_PAYMENT_TAB_EVENT: String = "Payment_Tab"
        const val PAY_NOW_SECONDARY_EVENT: String = "Pay_Now_Secondary"
        const val EDIT_PAYMENT_DATE_EVENT: String = "Edit_Payment_Date"
        const val EDIT_PAYMENT_AMOUNT_EVENT: String = "Edit_Payment_Amount"
        const val EDIT_BANK_ACCOUNT_EVENT: String = "Edit_Bank_Account"
        const val PARTNER_EVENT: String = "Partner"
        const val TURN_ON_NOTIFICATIONS_SETTINGS_EVENT: String = "Turn_on_Notifications_Settings"
        const val TURN_OFF_NOTIFICATIONS_SETTINGS_EVENT: String = "Turn_off_Notifications_Settings"
        const val NOTIFICATION_DETAILS_DEEPLINK_EVENT: String = "Notification_Details_Deep_Link"
        const val NOTIFICATION_DETAILS_DIRECT_EVENT: String = "Notification_Details_Direct"
        const val NOTIFICATION_INBOX_TAPPING_EVENT: String = "Notification_Inbox"
        const val NOTIFICATIONS_TURN_ON_EVENT: String = "Notifications_Turn_on"
        const val NOTIFICATIONS_MAYBE_LATER_EVENT: String = "Notifications_Maybe_later"

        /**
         * Driver actions: activating, terminating and opening a driver's transactions.
         */
        const val ACTIVATE_DRIVER_EVENT: String = "Activate_Driver"
        const val TERMINATE_DRIVER_EVENT: String = "Terminate_Driver"
        const val DRIVER_TRANSACTIONS_EVENT: String = "Driver_Transactions"

        /**
         * These three lack the _EVENT suffix yet hold the same underscore-separated style of
         * value.
         */
        const val EVSURVEY_OK_BUTTON_SELECTED: String = "EVsurvey_Ok_button_selected"
        const val EVSURVEY_LEARN_MORE_BUTTON_SELECTED: String = "EVsurvey_Learn_more_Button_selected"
        const val EVSURVEY_NO_THANKS_BUTTON_SELECTED: String = "EVsurvey_No_Thanks_Button_Selected"
        const val CONTACT_US_EVENT: String = "Contact_us"
        /**
         * The last two differ in casing: partner_name is all lowercase while Reason_Code starts
         * each word with a capital.
         */
        const val PARTNER_NAME: String = "partner_name"
        const val REASON_CODE: String = "Reason_Code"
    }
}
