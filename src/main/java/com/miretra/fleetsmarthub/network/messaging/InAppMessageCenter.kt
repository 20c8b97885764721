/*
 * A process-wide relay for new-message pings, backed by a PublishSubject that reaches only current
 * subscribers and replays nothing to later ones.
 */
package com.miretra.fleetsmarthub.network.messaging

import io.reactivex.subjects.PublishSubject

object InAppMessageCenter {

    private var messageSubject = PublishSubject.create<Boolean>()

    fun getMessageSubject(): PublishSubject<Boolean> {
        return messageSubject
    }

    /**
     * Once the subject is replaced, anyone still subscribed to the old one gets no more pings.
     */
    fun setMessageSubject(messageSubject: PublishSubject<Boolean>) {
        this.messageSubject = messageSubject
    }

    fun newMessageComing(forMessages: Boolean) {
        messageSubject.onNext(forMessages)
    }

}
