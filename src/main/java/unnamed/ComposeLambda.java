/*
 * A three-argument function object whose behaviour is chosen by kind, with first and second
 * holding the captured values that each branch casts to its own types. Kinds 0 and 1 are change
 * operations run against an applier, a slot-table writer and a remember tracker. Kinds 2 and 3
 * build modifiers and cache them in the composer's slots, so later compositions reuse them. Any
 * other kind resolves a typeface from a span style and applies it to a range of a SpannableString.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.SpannableString;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

public final class ComposeLambda extends Lambda implements Function3 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ComposeLambda(int kind, Object first, Object second) {
        super(3);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.kind) {
            case 0:
                ChangeApplier applier = (ChangeApplier) arg1;
                MiscHelpers.checkChangeArgs(applier, (SlotTableWriter) arg2, (RememberTracker) arg3);
                ((EffectCallback) this.first).invoke(((ComposerState) this.second).owner);
                return Unit.INSTANCE;
            case 1:
                ChangeApplier applier2 = (ChangeApplier) arg1;
                SlotTableWriter writer = (SlotTableWriter) arg2;
                MiscHelpers.checkChangeArgs(applier2, writer, (RememberTracker) arg3);
                // insertDepth counts nested inserts. Only the outermost one, where the depth was
                // 0, pushes the writer's end measured from the back of the buffer (capacity minus
                // gapLength minus groupEnd) onto endStack. Nested inserts only raise the counter.
                int depth = writer.insertDepth;
                writer.insertDepth = depth + 1;
                if (depth == 0) {
                    writer.endStack.push(writer.capacity() - writer.gapLength - writer.groupEnd);
                }
                SlotTableData table = (SlotTableData) this.first;
                GroupAnchor anchor = (GroupAnchor) this.second;
                anchor.getClass();
                table.getClass();
                // The anchor's location may not be read through the table while that table has a
                // writer open.
                if (table.writerActive) {
                    CommonUtils.fail("Use active SlotWriter to determine anchor location instead");
                    throw null;
                }
                // A valid anchor moves its group from the source table into this writer and then
                // ends the insert. An anchor whose group was removed is reported, and the branch
                // returns null instead of Unit.
                if (anchor.isValid()) {
                    writer.moveFrom(table, anchor.location);
                    writer.endInsert();
                    return Unit.INSTANCE;
                }
                Diagnostics.reportError("Anchor refers to a group that was removed");
                return null;
            case 2:
                ModifierElement element = (ModifierElement) arg1;
                ComposerState composer = (ComposerState) arg2;
                ((Number) arg3).intValue();
                element.getClass();
                // The group keys are fixed integers. Every startGroup in this branch is matched by
                // an endGroup(false) before returning, and the nesting must stay balanced.
                composer.startGroup(-353972293);
                IndicationSource source = (IndicationSource) this.first;
                // A null captured source falls back to DefaultIndications.fallback; either way,
                // the state is remembered for the captured interaction flow.
                IndicationState state = (source == null ? DefaultIndications.fallback : source).rememberState((InteractionFlow) this.second, composer);
                composer.startGroup(1157296644);
                boolean changed = composer.changed(state);
                Object slot = composer.nextSlot();
                // A new IndicationModifier is built only when the remembered state changed or the
                // slot is still EMPTY; otherwise the cached modifier is returned.
                if (changed || slot == ComposerConstants.EMPTY) {
                    slot = new IndicationModifier(state);
                    composer.updateSlot(slot);
                }
                composer.endGroup(false);
                IndicationModifier modifier = (IndicationModifier) slot;
                composer.endGroup(false);
                return modifier;
            case 3:
                ModifierElement element2 = (ModifierElement) arg1;
                ComposerState composer2 = (ComposerState) arg2;
                ((Number) arg3).intValue();
                element2.getClass();
                composer2.startGroup(410346167);
                composer2.startGroup(773894976);
                composer2.startGroup(-492369756);
                // The coroutine scope is created only when the slot is EMPTY, which is the first
                // pass through this group. It is wrapped in ScopeWrapper and read back from the
                // slot on later passes.
                Object scopeSlot = composer2.nextSlot();
                EmptyMarker empty = ComposerConstants.EMPTY;
                if (scopeSlot == empty) {
                    CoroutineScope created = RuntimeHelpers.createScope(EmptyCoroutineContext.INSTANCE, composer2);
                    ScopeWrapper wrapper = new ScopeWrapper(created);
                    composer2.updateSlot(wrapper);
                    scopeSlot = wrapper;
                }
                composer2.endGroup(false);
                CoroutineScope scope = ((ScopeWrapper) scopeSlot).scope;
                composer2.endGroup(false);
                ScopedState state2 = (ScopedState) this.first;
                composer2.startGroup(100475938);
                // Without a captured ScopedState, one is remembered in its own slot, so the same
                // instance is returned on every later pass.
                if (state2 == null) {
                    composer2.startGroup(-492369756);
                    Object stateSlot = composer2.nextSlot();
                    if (stateSlot == empty) {
                        stateSlot = new ScopedState();
                        composer2.updateSlot(stateSlot);
                    }
                    composer2.endGroup(false);
                    state2 = (ScopedState) stateSlot;
                }
                composer2.endGroup(false);
                ActionTarget actionTarget = (ActionTarget) this.second;
                composer2.startGroup(1618982084);
                // The bitwise | evaluates every changed call even when an earlier one returned
                // true, so each of the three arguments gets its own comparison.
                boolean changed2 = composer2.changed(actionTarget) | composer2.changed(state2) | composer2.changed(scope);
                Object modifierSlot = composer2.nextSlot();
                if (changed2 || modifierSlot == empty) {
                    // The scope is copied into the state only when the modifier is rebuilt. A
                    // reused modifier keeps whatever scope the state held from its last rebuild.
                    state2.scope = scope;
                    modifierSlot = new ScopedStateModifier(state2, actionTarget);
                    composer2.updateSlot(modifierSlot);
                }
                composer2.endGroup(false);
                ScopedStateModifier result2 = (ScopedStateModifier) modifierSlot;
                composer2.endGroup(false);
                return result2;
            default:
                SpanStyle style = (SpanStyle) arg1;
                int start = ((Number) arg2).intValue();
                int end = ((Number) arg3).intValue();
                style.getClass();
                SpannableString text = (SpannableString) this.first;
                // The captured text receives a typeface resolved from the style's font attributes
                // over the range start to end.
                TextLayoutContext context = (TextLayoutContext) this.second;
                // Missing values use defaults: weight NORMAL, style 0 and synthesis 1.
                FontFamilySpec family = style.fontFamily;
                FontWeight weight = style.fontWeight;
                if (weight == null) {
                    weight = FontWeight.NORMAL;
                }
                FontStyle fontStyle = style.fontStyle;
                int styleValue = fontStyle != null ? fontStyle.value : 0;
                FontSynthesisValue synthesis = style.fontSynthesis;
                int synthesisValue = synthesis != null ? synthesis.value : 1;
                weight.getClass();
                FontResolverHolder holder = (FontResolverHolder) context.resolverHolder;
                ResolveResult resolved = ((TypefaceResolverImpl) holder.resolver).resolve(family, weight, styleValue, synthesisValue);
                TypefaceHolder typefaceHolder = new TypefaceHolder(resolved);
                // Each call appends one more TypefaceHolder to the holder's resolvedStates, and
                // the span uses the typeface read from that new holder.
                holder.resolvedStates.add(typefaceHolder);
                Typeface typeface = (Typeface) typefaceHolder.typeface;
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either edge of
                // the range does not take this typeface.
                text.setSpan(new TypefaceSpanCompat(typeface), start, end, 33);
                return Unit.INSTANCE;
        }
    }
}
