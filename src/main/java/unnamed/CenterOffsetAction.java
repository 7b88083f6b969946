/*
 * Places one element through PlacementHelper when called with a placement scope, in one of two
 * modes set by which constructor built it. Mode 0 passes size and containerSize straight through
 * as the x and y offsets. Mode 1 centres the element inside an area that is size wide and
 * containerSize high.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CenterOffsetAction extends Lambda implements Function1 {
    public final int mode;
    public final int size;
    public final PlacedElement bounds;
    public final int containerSize;

    public CenterOffsetAction(int size, PlacedElement bounds, int containerSize) {
        super(1);
        this.mode = 1;
        this.size = size;
        this.bounds = bounds;
        this.containerSize = containerSize;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.mode) {
            case 0:
                ((PlacementHelper) scope).getClass();
                PlacementHelper.place(this.bounds, this.size, this.containerSize, 0.0f);
                return Unit.INSTANCE;
            default:
                ((PlacementHelper) scope).getClass();
                int available = this.size;
                PlacedElement element = this.bounds;
                int width = element.width;
                // Each offset is half the leftover space, rounded to nearest. For example,
                // available 100 and width 40 give x 30, and containerSize 50 with height 21 gives
                // 14.5, which rounds to 15. An element larger than the area gets a negative
                // offset.
                PlacementHelper.place(element, Math.round((available - width) / 2.0f), Math.round((this.containerSize - element.height) / 2.0f), 0.0f);
                return Unit.INSTANCE;
        }
    }

    public CenterOffsetAction(PlacedElement bounds, int size, int containerSize) {
        super(1);
        this.mode = 0;
        this.bounds = bounds;
        this.size = size;
        this.containerSize = containerSize;
    }
}
