/*
 * Dagger module for the support screen that declares no bindings.
 */
package com.miretra.fleetsmarthub.ui.account.support

import dagger.Module

@Module
class SupportModule
