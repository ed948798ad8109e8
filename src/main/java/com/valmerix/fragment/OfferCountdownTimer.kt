/*
 * Counts down to the offer end, ticking once per second. Each tick stores the remaining whole
 * seconds on the fragment and writes the same "Offer ends in" text into two timer labels. On
 * finish both labels are hidden and the seconds are set to 0.
 */
package com.valmerix.fragment

import android.os.CountDownTimer
import android.view.View
import java.util.Locale
import java.util.concurrent.TimeUnit

 class OfferCountdownTimer(millisInFuture: Long, private val learnFragment:LearnFragmentNew) :
    CountDownTimer(millisInFuture, 1000) {

    /**
     * Seconds are truncated, so 3,725,000 ms gives 3725 and shows "01h 02m 05s"; hours are not
     * wrapped at 24, so 25 hours shows "25h".
     */
    override fun onTick(millisUntilFinished: Long) {
        learnFragment.remainingSeconds = millisUntilFinished / 1000

        // Update the timer UI here
        val formattedTime = String.format(
            Locale.ENGLISH,
            "Offer ends in: %02dh %02dm %02ds",
            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % TimeUnit.HOURS.toMinutes(1),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % TimeUnit.MINUTES.toSeconds(1)
        )
        learnFragment.binding.offerTimerSection.timerText.text = formattedTime
        learnFragment.binding.timerLabelSection.timerText.text = formattedTime
    }

    override fun onFinish() {
        learnFragment.binding.offerTimerSection.timerText.visibility=View.GONE
        learnFragment.binding.timerLabelSection.timerText.visibility=View.GONE
        learnFragment.remainingSeconds = 0
    }
}
