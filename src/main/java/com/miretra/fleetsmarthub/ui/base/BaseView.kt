/*
 * Callbacks every presenter-driven view supplies for errors and loading state.
 */
package com.miretra.fleetsmarthub.ui.base

interface BaseView {
    fun onGeneralError(error: Throwable)
    fun showLoadingView()
    fun hideLoadingView()
}
