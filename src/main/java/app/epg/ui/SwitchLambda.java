/*
 * Single-argument function whose behaviour depends on mode, with each mode casting target and
 * source to its own types. Many modes map an item index to the element at that index in source and
 * pass it through target; ChannelListContent uses this form for row keys. Other modes are draw
 * callbacks, a channel close handler, transition and side-effect registrations, velocity and
 * scroll handlers, and a component-callback registration. The constructor takes target first and
 * source last. If a mode does not match the stored types, invoke fails with a ClassCastException.
 */
package app.epg.ui;

import android.content.Context;

import app.nav.ConfigBlock;
import app.series.SwitchFunction;

import common.FunctionAdapter;

import java.util.ArrayList;
import java.util.List;

import platform.Density;

import state.LocalKey;
import state.State;

public final class SwitchLambda extends lang.Lambda implements functions.Function1 {
    /**
     * Selects the branch; any value without its own case, including those above 28, falls to the
     * component-callback branch.
     */
    public final int mode;
    public final Object source;
    public final Object target;

    public SwitchLambda(Object target, int mode, Object source) {
        super(1);
        this.mode = mode;
        this.target = target;
        this.source = source;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        core.Unit unit = core.Unit.INSTANCE;
        switch (this.mode) {
            // Index modes require obj to be a Number within the bounds of source. The element at
            // that index is passed to target and its result is returned unchanged; for example,
            // index 2 on [a, b, c] yields target(c).
            case 0:
                int intValue = ((Number) obj).intValue();
                return ((ConfigBlock) this.target).invoke(((List) this.source).get(intValue));
            case 1:
                int intValue2 = ((Number) obj).intValue();
                return ((MappingLambda) this.target).invoke(((List) this.source).get(intValue2));
            case 2:
                int intValue3 = ((Number) obj).intValue();
                return ((MappingLambda) this.target).invoke(((List) this.source).get(intValue3));
            case 3:
                int intValue4 = ((Number) obj).intValue();
                // Same index lookup, but over an IndexedList.
                return ((MappingLambda) this.target).invoke(((collections.IndexedList) this.source).get(intValue4));
            case 4:
                int intValue5 = ((Number) obj).intValue();
                // Same index lookup, but over an ArrayList.
                return ((MappingLambda) this.target).invoke(((ArrayList) this.source).get(intValue5));
            case 5:
                layout.DrawContext drawContext = (layout.DrawContext) obj;
                float zIndex = ((modifier.ZIndexNode) this.source).zIndex;
                layout.DrawTarget drawTarget = (layout.DrawTarget) this.target;
                drawContext.getClass();
                // Draws at a zero origin plus the target's own offset, using the z-index read from
                // the node at call time.
                long origin = app.detail.UiHelpers.packInts(0, 0);
                layout.DrawContext.attach(drawContext, drawTarget);
                drawTarget.drawAt(geometry.IntOffsets.plus(origin, drawTarget.offset), zIndex, null);
                return unit;
            case 6:
                int intValue6 = ((Number) obj).intValue();
                return ((MappingLambda) this.target).invoke(((List) this.source).get(intValue6));
            case 7:
                int intValue7 = ((Number) obj).intValue();
                return ((MappingLambda) this.target).invoke(((List) this.source).get(intValue7));
            case 8:
                int intValue8 = ((Number) obj).intValue();
                return ((MappingLambda) this.target).invoke(((List) this.source).get(intValue8));
            case 9:
                int intValue9 = ((Number) obj).intValue();
                return ((MappingLambda) this.target).invoke(((List) this.source).get(intValue9));
            case 10:
                int intValue10 = ((Number) obj).intValue();
                return ((MappingLambda) this.target).invoke(((List) this.source).get(intValue10));
            case 11:
                int intValue11 = ((Number) obj).intValue();
                return ((SwitchFunction) this.target).invoke(((List) this.source).get(intValue11));
            case 12:
                int intValue12 = ((Number) obj).intValue();
                return ((SwitchFunction) this.target).invoke(((List) this.source).get(intValue12));
            case 13:
                layout.DrawContext blockContext = (layout.DrawContext) obj;
                functions.Function1 layerBlock = ((graphics.LayerBlockNode) this.source).layerBlock;
                // Modes 13 and 14 attach the target with a layer block taken from the source node,
                // instead of drawing at a computed offset.
                layout.DrawContext.attachWithLayer(blockContext, (layout.DrawTarget) this.target, layerBlock);
                return unit;
            case 14:
                layout.DrawContext graphicsContext = (layout.DrawContext) obj;
                common.CallbackLambda graphicsBlock = ((graphics.GraphicsLayerNode) this.source).layerBlock;
                layout.DrawContext.attachWithLayer(graphicsContext, (layout.DrawTarget) this.target, graphicsBlock);
                return unit;
            case 15:
                // The callback sees the cause first; only then is the channel closed with that
                // same cause.
                Throwable cause = (Throwable) obj;
                ((common.CallbackLambda) this.target).invoke(cause);
                sync.ChannelHolder channelHolder = (sync.ChannelHolder) this.source;
                ((channel.Channel) channelHolder.channel).close(cause, false);
                // Hand every element still queued after closing to the undelivered-element handler.
                core.Unit drained;
                // The loop ends on the first tryReceive that gives a closed token or null. For
                // example, two queued elements produce two handler calls, and a third pass stops
                // the loop.
                do {
                    Object element = ((channel.Channel) channelHolder.channel).tryReceive();
                    boolean closed = element instanceof channel.ClosedToken;
                    drained = null;
                    if (closed) {
                        element = null;
                    }
                    if (element != null) {
                        cleanup.UndeliveredHandlers.DEFAULT.invoke(element, cause);
                        drained = unit;
                    }
                } while (drained != null);
                return unit;
            case 16:
                layout.DrawContext depthContext = (layout.DrawContext) obj;
                // Works like mode 5, but the draw depth is read from an animated float state at
                // call time.
                float depth = ((anim.LayerDepthNode) this.source).depth.getFloatValue();
                layout.DrawTarget depthTarget = (layout.DrawTarget) this.target;
                depthContext.getClass();
                long depthOrigin = app.detail.UiHelpers.packInts(0, 0);
                layout.DrawContext.attach(depthContext, depthTarget);
                depthTarget.drawAt(geometry.IntOffsets.plus(depthOrigin, depthTarget.offset), depth, null);
                return unit;
            case 17:
                motion.TransitionSegment segment = (motion.TransitionSegment) obj;
                anim.ContentTransitionScope transitionScope = (anim.ContentTransitionScope) this.target;
                Object initialKey = segment.getInitialState();
                store.SizeMap sizeMap = transitionScope.targetSizeMap;
                State initialSizeState = (State) sizeMap.get(initialKey);
                long targetSize = 0L;
                // A state missing from the size map counts as packed size 0, for the initial and
                // the target state alike.
                long initialSize = initialSizeState != null ? ((geometry.PackedSize) initialSizeState.getValue()).packed : 0L;
                State targetSizeState = (State) sizeMap.get(segment.getTargetState());
                if (targetSizeState != null) {
                    targetSize = ((geometry.PackedSize) targetSizeState.getValue()).packed;
                }
                anim.SizeTransformSpec sizeTransform = (anim.SizeTransformSpec) ((anim.ContentTransitionState) this.source).sizeTransform.getValue();
                // When there is no size transform, or it yields no spec, a default spring is
                // returned instead, so this mode always returns a spec.
                motion.FiniteSpec spec = sizeTransform == null ? null : (motion.FiniteSpec) sizeTransform.sizeAnimationSpec.invoke(new geometry.PackedSize(initialSize), new geometry.PackedSize(targetSize));
                if (spec != null) {
                    return spec;
                }
                return motion.Specs.spring(0.0f, 0.0f, null, 7);
            case 18:
                state.SideEffectScope sideEffectScope = (state.SideEffectScope) obj;
                motion.TransitionRegistry registry = (motion.TransitionRegistry) this.target;
                lists.ItemVector registeredItems = registry.items;
                motion.TransitionItem transitionItem = (motion.TransitionItem) this.source;
                // The item is added and running set to true before the adapter is built from the
                // registry and the item.
                registeredItems.add(transitionItem);
                registry.running.setValue(Boolean.TRUE);
                return new FunctionAdapter(registry, 5, transitionItem);
            case 19:
                state.SideEffectScope sideEffectScope2 = (state.SideEffectScope) obj;
                launch.Launcher.launch((scope.TaskScope) this.target, null, launch.StartMode.UNDISPATCHED, new motion.TransitionJob((motion.TransitionTree) this.source, null), 1);
                return new effects.DisposeAction(1);
            case 20:
                state.SideEffectScope sideEffectScope3 = (state.SideEffectScope) obj;
                motion.TransitionTree tree = (motion.TransitionTree) this.target;
                snapshot.StateList children = tree.children;
                motion.TransitionTree child = (motion.TransitionTree) this.source;
                // The child joins tree.children here, and the returned adapter is built from the
                // same tree and child.
                children.add(child);
                return new FunctionAdapter(tree, 6, child);
            case 21:
                state.SideEffectScope sideEffectScope4 = (state.SideEffectScope) obj;
                return new FunctionAdapter((motion.TransitionTree) this.target, 7, (motion.ChildTransition) this.source);
            case 22:
                drawing.ContentDrawer contentDrawer = (drawing.ContentDrawer) obj;
                contentDrawer.drawContent();
                // Content is drawn first, so the path is painted over it.
                paint.DrawOps.drawPath(contentDrawer, ((graphics.OutlineShape) this.target).path, (graphics.FillStyle) this.source, 0.0f, null, 60);
                return unit;
            case 23:
                drawing.ContentDrawer contentDrawer2 = (drawing.ContentDrawer) obj;
                contentDrawer2.drawContent();
                paint.DrawOps.drawPath(contentDrawer2, (graphics.ShapePath) this.target, (graphics.FillStyle) this.source, 0.0f, null, 60);
                return unit;
            case 24:
                Throwable trackerCause = (Throwable) obj;
                tracking.TrackedItem trackedItem = (tracking.TrackedItem) this.source;
                ((tracking.Tracker) this.target).invoke(trackedItem);
                return unit;
            case 25:
                Throwable releaseCause = (Throwable) obj;
                ((pointer.InteractionHost) this.target).owner.release((scroll.DragInteraction) this.source);
                return unit;
            case 26:
                pointer.PointerChange change = (pointer.PointerChange) obj;
                velocity.VelocityTracker velocityTracker = (velocity.VelocityTracker) this.target;
                // The final change is added to the tracker before any velocity is computed, so the
                // fling includes it.
                errors.Helpers.trackChange(velocityTracker, change);
                LocalKey densityKey = platform.Locals.DENSITY;
                scroll.ScrollingNode scrollingNode = (scroll.ScrollingNode) this.source;
                float maximumVelocity = ((Density) locals.LocalReader.read(scrollingNode, densityKey)).getMaximumVelocity();
                long maximumPair = android.support.v4.media.session.b_2.j(maximumVelocity, maximumVelocity);
                float maximumX = geometry.Velocities.getX(maximumPair);
                float fallback = 0.0F;
                // Both axes of the maximum must be positive; a zero, negative or NaN limit reaches
                // the failure.
                if (!(maximumX > 0.0F) || !(geometry.Velocities.getY(maximumPair) > 0.0F)) {
                    errors.Helpers.fail("maximumVelocity should be a positive value. You specified=" + geometry.Velocities.toText(maximumPair));
                    throw null;
                }
                float limitX = geometry.Velocities.getX(maximumPair);
                velocity.AxisTracker xTracker = velocityTracker.xTracker;
                float velocityX = xTracker.calculateVelocity(limitX);
                float limitY = geometry.Velocities.getY(maximumPair);
                velocity.AxisTracker yTracker = velocityTracker.yTracker;
                long velocityPair = android.support.v4.media.session.b_2.j(velocityX, yTracker.calculateVelocity(limitY));
                // Reset both axis trackers once the fling velocity is known.
                coll.ArrayUtils.clear(xTracker.samples);
                xTracker.index = 0;
                coll.ArrayUtils.clear(yTracker.samples);
                yTracker.index = 0;
                velocityTracker.lastTime = 0L;
                channel.SendChannel flingChannel = scrollingNode.flingChannel;
                // With no fling channel, the velocity is still computed and the trackers reset,
                // but nothing is sent. A NaN component is sent as 0.
                if (flingChannel != null) {
                    flingChannel.trySend(new scroll.FlingEvent(android.support.v4.media.session.b_2.j(Float.isNaN(geometry.Velocities.getX(velocityPair)) ? 0.0F
                            : geometry.Velocities.getX(velocityPair), !Float.isNaN(geometry.Velocities.getY(velocityPair)) ? geometry.Velocities.getY(velocityPair) : fallback)));
                }
                return unit;
            case 27:
                long delta = ((scroll.Delta) obj).value;
                long adjusted;
                if (((scroll.ScrollState) this.source).orientation == scroll.Orientation.Horizontal) {
                    adjusted = offset.OffsetMath.copy(delta, 0.0F, 1);
                } else {
                    adjusted = offset.OffsetMath.copy(delta, 0.0F, 2);
                }
                scroll.ScrollState scrollState = ((scroll.ScrollHolder) this.target).state;
                // nestedSource is set to 1 before either path runs; the overscroll path passes it
                // on together with performScroll.
                scrollState.nestedSource = 1;
                overscroll.OverscrollEffect overscrollEffect = scrollState.overscroll;
                // Overscroll takes the delta only when it exists and the content can scroll at
                // least one way; otherwise the delta is dispatched straight to the scroll state.
                if (overscrollEffect != null && (scrollState.scrollable.canForward() || scrollState.scrollable.canBackward())) {
                    overscrollEffect.apply(adjusted, scrollState.nestedSource, scrollState.performScroll);
                    return unit;
                }
                scroll.ScrollState.dispatch(scrollState, scrollState.scrollScope, adjusted, 1);
                return unit;
            case 28:
                ((Number) obj).longValue();
                scroll.Accumulator accumulator = (scroll.Accumulator) this.target;
                float pending = accumulator.pending;
                // pending is cleared before the callback runs, so anything added during the
                // callback is kept for the next call. For example, pending 12.5 is delivered once
                // and leaves 0.
                accumulator.pending = 0.0f;
                ((functions.Function1) this.source).invoke(Float.valueOf(pending));
                return unit;
            default:
                state.SideEffectScope sideEffectScope5 = (state.SideEffectScope) obj;
                Context context = (Context) this.target;
                // The callbacks are registered on the application context rather than the given
                // one; the returned adapter keeps the given context and the callbacks.
                Context application = context.getApplicationContext();
                platform.ConfigCallbacks configCallbacks = (platform.ConfigCallbacks) this.source;
                application.registerComponentCallbacks(configCallbacks);
                return new FunctionAdapter(context, 8, configCallbacks);
        }
    }
}
