/*
 * Exercises library helpers directly under Robolectric. It covers a content-size layout modifier's
 * constraints, placement and equality, and indication factories remembered per composer. It also
 * covers packed two-int longs, a list iterator over a persistent vector, and eager, lazy and
 * defaulted channel-producer builders. The rest are a continuation delegate, tree node, score
 * table, lazily wired session and provider, the app version lookup and a text field's end-icon
 * clearer. Each test builds its fakes inline as anonymous objects or lambdas and checks results
 * with JUnit asserts.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.Executor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LibraryFragmentsTest {
    /**
     * Puts x in the high 32 bits and y in the low 32, as the packing test shows: packIntPair(1,
     * -1) is 0x1FFFFFFFF.
     */
    private fun offset(x: Int, y: Int) = PackedLongUtils.packIntPair(x, y)

    @Test
    fun contentSizeModifierMeasuresLooselyAndPlacesByItsAlignment() {
        var measuredWith = 0L
        val content = object : a12() {}.apply { width = 40; height = 30 }
        val measurable = lk1 { c -> measuredWith = c; content }
        val scope = qk1 { y91.Rtl }
        // The y is 1 only under Rtl, so a placement at y 1 shows that the scope's direction
        // reached the alignment.
        val center = { size: o21, dir: y91 ->
            i21(offset(o21.f(size.packed) / 2, if (dir == y91.Rtl) 1 else 0))
        }
        val modifier = ContentSizeModifier(t70.Vertical, false, center, "k", v11.a())
        val result = modifier.F(scope, measurable, sx.a(50, 100, 20, 200))
        // Vertical keeps the minimum width and drops the minimum height; the maxima stay.
        assertEquals(listOf(50, 100, 0, 200), listOf(px.p(measuredWith), px.n(measuredWith), px.o(measuredWith), px.m(measuredWith)))
        // The 40-wide content is raised to the minimum width of 50, while its height of 30 already
        // lies within 20..200.
        assertEquals(50 to 30, result.width to result.height)
        result.placeChildren()
        // The x of 5 is half of the 10 by which the 50-wide result exceeds the 40-wide content.
        assertEquals(offset(5, 1), content.placedAt)

        // With Horizontal and the flag set, the child gets an unbounded maximum width,
        // Int.MAX_VALUE, in place of 100, while the maximum height of 200 passes through.
        ContentSizeModifier(t70.Horizontal, true, center, "k", v11.a()).F(scope, measurable, sx.a(0, 100, 0, 200))
        assertEquals(Int.MAX_VALUE, px.n(measuredWith))
        assertEquals(200, px.m(measuredWith))

        // Equality and hashCode leave out the alignment lambda, since one returning a fixed zero
        // still compares equal, but they do take the string argument into account.
        val same = ContentSizeModifier(t70.Vertical, false, { _: o21, _: y91 -> i21(0) }, "k", v11.a())
        assertEquals(modifier, same)
        assertEquals(modifier.hashCode(), same.hashCode())
        assertNotEquals(modifier, ContentSizeModifier(t70.Vertical, false, center, "other", v11.a()))
    }

    @Test
    fun indicationIsRememberedPerInstanceAndRipplesReadThroughTheComposer() {
        assertSame(g40.a, IndicationUtils.getDefaultIndication().defaultFactory.invoke())
        val source = object : t21 {}
        v11.enabled = true
        val composed = IndicationUtils.applyIndication(um1.EMPTY, source, null) as wu
        val info = x11().also { composed.inspectorInfo.invoke(it) }
        assertEquals("indication", info.name)
        assertSame(source, info.properties["interactionSource"])

        val composer = xu()
        val first = composed.factory.invoke(um1.EMPTY, composer, 0) as q01
        // A second call with the same composer hands back the same object, so the factory's result
        // is remembered rather than rebuilt.
        assertSame(first, composed.factory.invoke(um1.EMPTY, composer, 0))
        val custom = object : n01 {
            override fun a(interactionSource: t21, composer: xu, changed: Int) = object : o01 {}
        }
        val other = (IndicationUtils.applyIndication(um1.EMPTY, source, custom) as wu).factory.invoke(um1.EMPTY, composer, 0) as q01
        assertNotSame(first, other)
        // A custom indication yields a different remembered object with a different instance, so
        // the two factories share nothing they remember.
        assertNotSame(first.instance, other.instance)
        assertEquals(0, composer.depth)

        assertEquals(0xff000000L, ThemeColorProvider.INSTANCE.a(composer, 0))
        assertEquals(0.12f, ThemeColorProvider.INSTANCE.b(composer, 0).pressedAlpha)
        assertEquals(0, composer.depth)
    }

    @Test
    fun intStatePackedLongsAndTheVectorIterator() {
        val holder = IntStateHolder(1) { true }
        holder.setValue(2)
        assertEquals(2, holder.a())

        assertEquals(0x1FFFFFFFFL, PackedLongUtils.packIntPair(1, -1))
        assertEquals(PackedLongUtils.packIntPair(2, 1), PackedLongUtils.swapPackedHalves(PackedLongUtils.packIntPair(1, 2)))

        val vector = n02<Int>().apply { (0 until 40).forEach { add(it) } }
        assertEquals((0 until 40).toList(), PersistentVectorIterator(vector, 0).asSequence().toList())
        val it = PersistentVectorIterator(vector, 38)
        // add inserts 100 at the cursor, so previous returns it; set and remove then act on that
        // last-returned element, leaving the cursor just before 38, which next returns.
        it.add(100)
        assertEquals(100, it.previous())
        it.set(101)
        it.remove()
        assertEquals(38, it.next())
        assertEquals(33, PersistentVectorIterator(vector, 33).next())
        assertEquals(30, PersistentVectorIterator(vector, 31).previous())
        // remove before any next or previous is refused, as the ListIterator contract requires.
        assertThrows(IllegalStateException::class.java) { PersistentVectorIterator(vector, 0).remove() }
        vector.add(7)
        // A change made to the vector outside the iterator is caught on the next step, although
        // the iterator's own add and remove were accepted.
        assertThrows(ConcurrentModificationException::class.java) { it.next() }
    }

    @Test
    fun channelProducerStartsNowOrLazilyAndDefaultsReset() {
        val scope = object : yz {
            override fun getCoroutineContext() = pz().apply { elements["job"] = "parent" }
        }
        val context = pz().apply { elements["name"] = "child" }
        var completion: Any? = "none"
        // The block offers both values and returns Unit rather than COROUTINE_SUSPENDED, so the
        // eager producer is already complete when the builder returns.
        val block: (q3<Int>, ty<in Unit>) -> Any = { s, _ -> s.channel.offer(1); s.channel.offer(2); Unit }
        val eager = ChannelFlowBuilders.createChannelFlow(scope, context, 2, c00.DEFAULT, { t: Throwable? -> completion = t }, block) as o3<Int>
        assertEquals(mapOf("job" to "parent", "name" to "child"), eager.context.elements)
        assertEquals(2, eager.channel.capacity)
        assertTrue(eager.completed)
        assertNull(completion)
        assertEquals(listOf(1, 2), listOf(eager.poll(), eager.poll()))

        val lazy = ChannelFlowBuilders.createChannelFlow(scope, context, 2, c00.LAZY, null, block) as ya1<Int>
        // LAZY holds the block back until the first poll, which runs it to completion and returns
        // its first value.
        assertFalse(lazy.started)
        assertEquals(1, lazy.poll())
        assertTrue(lazy.completed)

        val failing: (q3<Int>, ty<in Unit>) -> Any = { _, _ -> throw IllegalStateException("boom") }
        val suspended: (q3<Int>, ty<in Unit>) -> Any = { _, _ -> COROUTINE_SUSPENDED }
        val defaults = ChannelFlowBuilders.createChannelFlowWithDefaults(scope, context, 5, c00.LAZY, { t: Throwable? -> completion = t }, suspended, 6, null) as o3<Int>
        // Here the capacity of 5 and the LAZY mode passed in do not take effect: the channel gets
        // capacity 0 and starts at once, staying incomplete because the block suspends.
        assertEquals(0, defaults.channel.capacity)
        assertTrue(defaults.started && !defaults.completed)
        ChannelFlowBuilders.createChannelFlowWithDefaults(scope, context, 5, c00.DEFAULT, { t: Throwable? -> completion = t }, failing, 1, null)
        // The block's exception reaches the completion callback instead of escaping the builder
        // call.
        assertEquals("boom", (completion as Throwable).message)
    }

    @Test
    fun continuationTreeScoresAndProviders() {
        val resumed = mutableListOf<Any?>()
        val inner = object : ty<String>, b00 {
            override fun getContext() = pz()
            override fun o(result: Any?) { resumed += result }
            override fun h(): b00? = null
        }
        val own = pz()
        val delegate = ContinuationDelegate(inner, own)
        // Resuming the delegate passes the result straight to the wrapped continuation, while the
        // delegate reports its own context and returns the wrapped one from h.
        delegate.o("done")
        assertSame(own, delegate.context)
        assertSame(inner, delegate.h())
        assertEquals(listOf("done"), resumed)

        val children = mutableListOf<TreeNode>()
        val node = TreeNode(0, children, null, null, null, null)
        assertFalse(node.k())
        children += node
        // k turns true once the node is in the list it was built with; the node holds that list by
        // reference, so adding the node afterwards is seen.
        assertTrue(node.k())

        val table = ScoreTable()
        assertEquals(2.0, table.recordUpdate("a", xz3(3, 2)), 0.0)
        assertEquals(2.0, table.getScore("a"), 0.0)
        table.resetScore("a")
        assertEquals(0.0, table.getScore("a") + table.getScore("never"), 0.0)

        var clockCalls = 0
        val app = iy3()
        val session = SessionFactory({ app }, { clockCalls++; "clock" }, { table }, { "schedule" }).zza() as o14
        assertSame(app, session.app)
        assertSame(table, session.cache)
        // Building the session does not call the clock provider; the first use does, and a second
        // use reuses that result, so it runs once.
        assertEquals(0, clockCalls)
        session.clock.zza(); session.clock.zza()
        assertEquals(1, clockCalls)

        val executor = Executor { it.run() }
        val store = object : ef0 {}
        val provider = As3Provider.create({ executor }, { store }, { object : qs3 {} }, { object : a63 {} })
        val built = provider.get()
        assertSame(executor, built.executor)
        assertSame(store, built.store)
        // Every get passes the supplied executor and store through but builds a new object.
        assertNotSame(built, provider.get())
    }

    @Test
    fun versionCodeIsCachedAndEndIconIsCleared() {
        val app: Context = RuntimeEnvironment.getApplication()
        val versions = AppVersionProvider(app)
        assertEquals(0, versions.getVersionCode())
        assertEquals(0, versions.cachedVersionCode)
        val missing = object : ContextWrapper(app) {
            override fun getPackageName() = "no.such.package"
        }
        assertEquals(-1, AppVersionProvider(missing).getVersionCode())

        // TextInputLayout needs a MaterialComponents theme, so the application context is wrapped
        // in one.
        val layout = TextInputLayout(ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light))
        layout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        layout.setEndIconOnClickListener { }
        EndIconClearer(layout, android.R.drawable.ic_delete).a()
        assertNotNull(layout.endIconDrawable)
        // After the clearer runs, the custom end icon keeps a drawable but its view no longer has
        // a click listener.
        assertFalse(layout.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).hasOnClickListeners())
    }
}
