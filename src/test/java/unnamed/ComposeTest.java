/*
 * Robolectric tests for the ComposeLambda variants, chosen here by a first constructor argument
 * from 0 to 4. They also cover CenterOffsetAction placement and WindowOrder reading order. Each
 * test builds plain objects, invokes them directly, and checks the returned value and the changed
 * fields.
 */
package unnamed;

import kotlin.Unit;
import static org.junit.Assert.*;

import android.text.SpannableString;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposeTest {
    /**
     * Empty anonymous implementations passed to invoke wherever an applier, remember tracker or
     * modifier element is required.
     */
    final ChangeApplier applier = new ChangeApplier() {};
    final RememberTracker tracker = new RememberTracker() {};
    final ModifierElement element = new ModifierElement() {};

    @Test
    public void effectGetsOwner() {
        List<Object> seen = new ArrayList<>();
        EffectCallback cb = seen::add;
        // Variant 0 passes the composer state's owner, here "owner", to the effect callback once
        // and returns Unit.
        assertSame(Unit.INSTANCE, new ComposeLambda(0, cb, new ComposerState("owner")).invoke(applier, new SlotTableWriter(), tracker));
        assertEquals(Arrays.asList("owner"), seen);
    }

    @Test
    public void movesGroupAtAnchor() {
        SlotTableData table = new SlotTableData();
        table.groups.addAll(Arrays.asList("a", "b"));
        SlotTableWriter w = new SlotTableWriter();
        w.groups.addAll(Arrays.asList("x", "y", "z"));
        w.gapLength = 2;
        w.groupEnd = 1;
        // Anchor 1 names "b", which leaves the table and is inserted into the writer at groupEnd
        // 1, giving x, b, y, z. groupEnd then moves to 2, and insertDepth ends at 0.
        assertSame(Unit.INSTANCE, new ComposeLambda(1, table, new GroupAnchor(1)).invoke(applier, w, tracker));
        assertEquals(Arrays.asList("x", "b", "y", "z"), w.groups);
        assertEquals(Arrays.asList("a"), table.groups);
        assertEquals(2, w.groupEnd);
        assertEquals(0, w.insertDepth);
        // Nested insert: no push, and the depth goes back to where it was.
        w.insertDepth = 1;
        new ComposeLambda(1, table, new GroupAnchor(0)).invoke(applier, w, tracker);
        assertTrue(w.endStack.isEmpty());
        assertEquals(1, w.insertDepth);
        // "a" lands at index 2, which is the groupEnd left by the first move.
        assertEquals(Arrays.asList("x", "b", "a", "y", "z"), w.groups);
    }

    @Test
    public void removedAnchorAndActiveWriter() {
        SlotTableData table = new SlotTableData();
        table.groups.add("a");
        // An anchor of Integer.MIN_VALUE makes invoke return null and leaves the table untouched.
        assertNull(new ComposeLambda(1, table, new GroupAnchor(Integer.MIN_VALUE)).invoke(applier, new SlotTableWriter(), tracker));
        assertEquals(1, table.groups.size());
        table.writerActive = true;
        // With the table's writer flag set, the same move fails with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new ComposeLambda(1, table, new GroupAnchor(0)).invoke(applier, new SlotTableWriter(), tracker));
    }

    @Test
    public void indicationRememberedUntilFlowChanges() {
        ComposerState c = new ComposerState(null);
        InteractionFlow flow = new InteractionFlow() {};
        ComposeLambda l = new ComposeLambda(2, null, flow);
        IndicationModifier m = (IndicationModifier) l.invoke(element, c, 0);
        // The same lambda with the same composer gives back the remembered modifier.
        assertSame(m, l.invoke(element, c, 0));
        assertSame(flow, m.state.flow);
        InteractionFlow flow2 = new InteractionFlow() {};
        // A different flow in the same composer rebuilds the modifier around the new flow.
        IndicationModifier m2 = (IndicationModifier) new ComposeLambda(2, null, flow2).invoke(element, c, 0);
        assertNotSame(m, m2);
        assertSame(flow2, m2.state.flow);
    }

    @Test
    public void scopedModifierRebuiltOnlyOnChange() {
        ComposerState c = new ComposerState(null);
        ComposeLambda l = new ComposeLambda(3, null, new ActionTarget() {});
        ScopedStateModifier m = (ScopedStateModifier) l.invoke(element, c, 0);
        assertSame(m, l.invoke(element, c, 0));
        assertNotNull(m.state.scope);
        ActionTarget t2 = new ActionTarget() {};
        // A new target rebuilds the modifier but keeps the composer's remembered state and its
        // scope.
        ScopedStateModifier m2 = (ScopedStateModifier) new ComposeLambda(3, null, t2).invoke(element, c, 0);
        assertNotSame(m, m2);
        assertSame(t2, m2.target);
        assertSame(m.state, m2.state);
        assertSame(m.state.scope, m2.state.scope);
        ScopedState given = new ScopedState();
        // A state passed in is used as is, even in a fresh composer, and gets its scope filled in.
        ScopedStateModifier m3 = (ScopedStateModifier) new ComposeLambda(3, given, t2).invoke(element, new ComposerState(null), 0);
        assertSame(given, m3.state);
        assertNotNull(given.scope);
    }

    @Test
    public void typefaceSpanOnRange() {
        SpannableString text = new SpannableString("hello world");
        FontResolverHolder holder = new FontResolverHolder(new TypefaceResolverImpl());
        SpanStyle style = new SpanStyle();
        style.fontWeight = new FontWeight(700);
        // Variant 4 applies the style to characters 0 to 5 of text.
        assertSame(Unit.INSTANCE, new ComposeLambda(4, text, new TextLayoutContext(holder)).invoke(style, 0, 5));
        TypefaceSpanCompat[] spans = text.getSpans(0, 11, TypefaceSpanCompat.class);
        assertEquals(1, spans.length);
        assertEquals(5, text.getSpanEnd(spans[0]));
        assertEquals(33, text.getSpanFlags(spans[0]));
        // Weight 700 is resolved once through TypefaceResolverImpl, and the span carries exactly
        // that resolved typeface.
        assertSame(((TypefaceHolder) holder.resolvedStates.get(0)).typeface, spans[0].typeface);
        assertEquals(1, holder.resolvedStates.size());
    }

    @Test
    public void placesAtOffsetAndCentres() {
        PlacementHelper p = new PlacementHelper();
        PlacedElement e = new PlacedElement(30, 20);
        // With three arguments, the element is placed at the given offset, here x 5 and y 7.
        assertSame(Unit.INSTANCE, new CenterOffsetAction(e, 5, 7).invoke(p));
        assertEquals(5, e.x);
        assertEquals(7, e.y);
        new CenterOffsetAction(100, e, 50).invoke(p);
        // Centering 30 by 20 in 100 by 50 gives x = (100 - 30) / 2 = 35 and y = (50 - 20) / 2 =
        // 15.
        assertEquals(35, e.x);
        assertEquals(15, e.y);
        PlacedElement big = new PlacedElement(120, 61);
        new CenterOffsetAction(100, big, 50).invoke(p);
        // An element larger than the area gets negative offsets: (100 - 120) / 2 = -10, and (50 -
        // 61) / 2 comes out as -5, not -6.
        assertEquals(-10, big.x);
        assertEquals(-5, big.y);
    }

    /**
     * Builds an element with root position x, y and size w by h, attached or not, in Ltr
     * direction.
     */
    static LayoutElement el(boolean attached, float x, float y, float w, float h) {
        ElementCoordinates c = new ElementCoordinates();
        c.attached = attached;
        c.rootX = x;
        c.rootY = y;
        c.width = w;
        c.height = h;
        return new LayoutElement(IntArrayHolder.Ltr, c, null);
    }

    /**
     * Sorts WindowOrder pairs against a 200 by 200 root in direction dir and returns the elements.
     * Collections.sort is stable, so ties keep their input order.
     */
    static List<LayoutElement> sorted(IntArrayHolder dir, LayoutElement... es) {
        LayoutElement root = new LayoutElement(dir, el(true, 0, 0, 200, 200).coordinates, null);
        List<WindowOrder> os = new ArrayList<>();
        for (LayoutElement e : es) {
            os.add(new WindowOrder(root, e));
        }
        Collections.sort(os);
        List<LayoutElement> r = new ArrayList<>();
        for (WindowOrder o : os) {
            r.add(o.second);
        }
        return r;
    }

    @Test
    public void readingOrder() {
        LayoutElement right = el(true, 100, 0, 50, 20), below = el(true, 0, 50, 50, 20);
        // right has top 0 and below has top 50, so right sorts first in the default direction.
        assertEquals(Arrays.asList(right, below), sorted(IntArrayHolder.Ltr, below, right));
        // sLayoutDirection is static, and setting it to 0 puts below first. The finally block
        // restores 1 so the other tests see the usual value.
        WindowOrder.sLayoutDirection = 0;
        try {
            assertEquals(Arrays.asList(below, right), sorted(IntArrayHolder.Ltr, right, below));
        } finally {
            WindowOrder.sLayoutDirection = 1;
        }
        LayoutElement left = el(true, 0, 0, 50, 20), loose = el(false, 0, 0, 50, 20);
        // Unattached elements sort last. Among attached ones at top 0, Ltr puts x 0 before x 100,
        // and Rtl reverses that.
        assertEquals(Arrays.asList(left, right, loose), sorted(IntArrayHolder.Ltr, loose, right, left));
        assertEquals(Arrays.asList(right, left, loose), sorted(IntArrayHolder.Rtl, left, loose, right));
        LayoutElement tall = el(true, 0, 0, 50, 40), wide = el(true, 0, 0, 60, 20);
        // At the same corner, height 40 sorts before height 20, and among equal heights width 60
        // sorts before width 50.
        assertEquals(Arrays.asList(tall, wide, left), sorted(IntArrayHolder.Ltr, left, wide, tall));
        LayoutElement twin = el(true, 0, 0, 50, 20);
        LayoutElement root = el(true, 0, 0, 200, 200);
        // Equal bounds compare as 0 in both directions, and so do two unattached elements.
        assertEquals(0, new WindowOrder(root, left).compareTo(new WindowOrder(root, twin)));
        assertEquals(0, new WindowOrder(root, twin).compareTo(new WindowOrder(root, left)));
        LayoutElement loose2 = el(false, 0, 0, 50, 20);
        assertEquals(0, new WindowOrder(root, loose).compareTo(new WindowOrder(root, loose2)));
    }
}
