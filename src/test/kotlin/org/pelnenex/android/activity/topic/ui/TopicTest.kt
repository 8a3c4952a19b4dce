/*
 * Drives the signed-in app under Robolectric against an API server seeded from a JSON file. Each
 * test adds messages to the server's store before the activity starts, opens one message, and then
 * polls the view tree until the expected screen appears. The hashtag test taps the tag's span and
 * expects the topic fragment to show another user's message whose tag differs only in case. The
 * summary test attaches an earnings summary object to a message and expects its bullish and
 * bearish lines and the report notice to be shown.
 */
package org.pelnenex.android.activity.topic.ui

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.core.view.allViews
import com.google.gson.JsonParser
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.pelnenex.android.activity.AppStart
import org.pelnenex.android.activity.activity.MainActivity
import org.pelnenex.standin.ApiStandIn
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A #hashtag in a message opens its topic stream (C20): the messages of any author that carry the tag.
// A message carrying an AI earnings summary shows it in its stream cell (C21).
@RunWith(RobolectricTestRunner::class)
class TopicTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server seeded
     * from the same file.
     */
    private val api = ApiStandIn.startForApp(Paths.get("stubs/api/seed.json"))

    @After
    fun stop() {
        api.close()
        // Cleared so a later test does not start with this test's value of the property.
        System.clearProperty("pelnenex.api")
    }

    @Test
    @Config(qualifiers = "h2000dp") // a tall screen lays out the whole topic stream
    fun aHashtagOpensItsTopicStream() {
        // The store is locked while it is written, because the app reads it from its own threads.
        // synchronized returns the block's last value, so first is the second message, the one
        // whose body the test later finds by "season is here".
        val first = synchronized(api.store) {
            // The capital D here against the lowercase tag in the next message means the topic
            // stream is expected to match tags regardless of case.
            api.store.addMessage(104, "Reinvesting every #Dividends payout", null, null)
            api.store.addMessage(102, "#dividends season is here, \$MSFT raised again", null, null)
        }
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToMessage(first.get("id").asString)
        // This is a lambda rather than a value, so each poll searches the current view tree again
        // instead of reusing a stale result.
        val body = {
            activity.window.decorView.allViews.filterIsInstance<TextView>().firstOrNull { it.isShown && "season is here" in it.text }
        }
        assertTrue(AppStart.waitUntil { body() != null })
        // a tap on the tag, as the text's link handling passes it to the tag's span
        val text = body()!!.text as Spanned
        // The span range runs from 0 to the index of "dividends". In "#dividends season…" that
        // index is 1, so the range covers only the '#', and the $MSFT span further on is left out.
        // single() fails if that range holds no clickable span or more than one.
        text.getSpans(0, text.indexOf("dividends"), ClickableSpan::class.java).single().onClick(body()!!)
        assertTrue(AppStart.waitUntil { activity.supportFragmentManager.findFragmentByTag("TopicFragment")?.view != null })
        val shown = AppStart.waitUntil { AppStart.visibleTexts(activity).any { "Reinvesting every" in it } }
        // The visible texts serve as the assertion message, so a failure shows what was on screen.
        assertTrue(AppStart.visibleTexts(activity).toString(), shown)
    }

    @Test
    fun aMessageCarryingAnAiSummaryShowsIt() {
        // The test matches on text prefixes, so either the compact or the expanded bullish and
        // bearish lines satisfy it. The report's type is what the "10-Q" notice is expected to
        // name.
        val summary = """{"type": "earnings_summary_v2", "discussion": {"id": 1, "created_at": "2026-12-15T00:00:00Z", "comments_count": 3},
            "compact": {"bullish": [{"body": "Data center revenue up"}], "bearish": [{"body": "Margins guided lower"}]},
            "expanded": {"id": 1, "bullish": [{"body": "Data center revenue up 90% on the year"}], "bearish": [{"body": "Margins guided lower next quarter"}]},
            "report": {"type": "10-Q", "url": "https://filings.example/nvda-10q.pdf"}}"""
        val message = synchronized(api.store) {
            // The summary is added to the message's JSON after addMessage returns, while the lock
            // is still held, so the app never sees the message without it.
            api.store.addMessage(102, "\$NVDA quarter in short", null, null).also { it.add("earnings_summary", JsonParser.parseString(summary)) }
        }
        val activity = AppStart.signedIn() as MainActivity
        assertTrue(AppStart.waitUntil { AppStart.homeShown(activity) })
        activity.goToMessage(message.get("id").asString)
        val shown = AppStart.waitUntil { AppStart.visibleTexts(activity).any { it.startsWith("Data center revenue up") } }
        assertTrue(AppStart.visibleTexts(activity).toString(), shown)
        val texts = AppStart.visibleTexts(activity)
        assertTrue(texts.toString(), texts.any { it.startsWith("Margins guided lower") } && "Fetched directly from the company's 10-Q" in texts)
    }
}
