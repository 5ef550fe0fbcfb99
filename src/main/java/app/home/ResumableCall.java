/*
 * Runs one bound zero-argument call, chosen by classId, on the stored receiver i, which each
 * branch casts to the type it expects. Most branches forward to one receiver method or launch a
 * coroutine block with b4.z_2.v on a scope taken from the receiver, then return D3.A_2.a. Branch 6
 * shuts down a V1.C_2 receiver in a fixed order: scope, multi-instance client, then connection
 * manager. Branch 11 drains three hash sets of focus nodes in a required order and fails if any
 * set remains. Branch 15 can return null, and any throwable leaves d() unwrapped.
 */
package app.home;

import app.actions.ActionHandler;
import app.content.ContentModel;
import app.epg.ui.CountryRefreshJob;
import app.epg.ui.HomeViewModel;
import app.movies.MoviesLoader;
import app.movies.MoviesViewModel;
import app.series.SeriesCategoryLoader;
import app.series.ShowListViewModel;

import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import b4.i0_2;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Bound no-argument function references; {@link #classId} selects the receiver type and the
 * member that is invoked.
 */
public final class ResumableCall extends R3.i_2 implements Q3.a_2 {
    /**
     * Selects the branch of d(). The receiver must have the type that branch casts to, or a
     * ClassCastException is thrown and passed on unwrapped; any value outside 0 to 16 takes the
     * default branch.
     */
    public final int classId;

    public ResumableCall(int arity, Object receiver, Class owner, String name, String signature, int flags, int classId) {
        // The superclass takes flags before owner and receiver, which is a different order from
        // this constructor's parameters.
        super(arity, flags, owner, receiver, name, signature);
        this.classId = classId;
    }

    /**
     * Binds HomeViewModel's load() with arity 0 and flags 0; classId 3 sends d() to the branch
     * that launches CountryRefreshJob.
     */
    public ResumableCall(HomeViewModel homeViewModel) {
        super(0, 0, HomeViewModel.class, homeViewModel, "load", "load()V");
        this.classId = 3;
    }

    @Override
    public final Object d() {
        try {
            switch (classId) {
                case 0:
                    {
                        LiveGuideViewModel liveGuideViewModel = (LiveGuideViewModel) i;
                        liveGuideViewModel.getClass();
                        // The returned job is not kept, so each call launches a new refresh
                        // without touching the ones launched earlier.
                        b4.z_2.v(androidx.lifecycle.J_2.i(liveGuideViewModel), null, null,
                                new LiveGuideRefresh(liveGuideViewModel, null), 3);
                        return D3.A_2.a;
                    }
                // Branches 1, 2, 4, 7 and 9 all forward to ActionHandler.handle() and differ only
                // in classId.
                case 1:
                    ((ActionHandler) i).handle();
                    return D3.A_2.a;
                case 2:
                    ((ActionHandler) i).handle();
                    return D3.A_2.a;
                case 3:
                    {
                        HomeViewModel homeViewModel = (HomeViewModel) i;
                        homeViewModel.getClass();
                        b4.z_2.v(androidx.lifecycle.J_2.i(homeViewModel), null, null,
                                new CountryRefreshJob(homeViewModel, null), 3);
                        return D3.A_2.a;
                    }
                case 4:
                    ((ActionHandler) i).handle();
                    return D3.A_2.a;
                case 5:
                    {
                        MoviesViewModel moviesViewModel = (MoviesViewModel) i;
                        // A job started earlier is passed to e(null) before the new launch is
                        // stored in job, so the field holds only the latest launch; when job is
                        // null the launch goes ahead directly.
                        i0_2 previousJob = moviesViewModel.job;
                        if (previousJob != null) {
                            previousJob.e(null);
                        }
                        moviesViewModel.job = b4.z_2.v(androidx.lifecycle.J_2.i(moviesViewModel), null, null,
                                new MoviesLoader(moviesViewModel, null), 3);
                        return D3.A_2.a;
                    }
                case 6:
                    {
                        V1.C_2 database = (V1.C_2) i;
                        g4.c_2 coroutineScope = database.a;
                        // An unset scope is reported by name through R3.k_2.j, and the following
                        // throw null ends the branch, so nothing after it runs.
                        if (coroutineScope == null) {
                            R3.k_2.j("coroutineScope");
                            throw null;
                        }
                        // The scope is handed to b4.z_2.f before the invalidation client or the
                        // connections are touched.
                        b4.z_2.f(coroutineScope, null);
                        V1.n_2 multiInstanceClient = database.d().i;
                        // The client is optional. compareAndSet(false, true) on e lets only the
                        // call that flips it run the shutdown block, so a repeated call goes
                        // straight to the connection manager.
                        if (multiInstanceClient != null && multiInstanceClient.e.compareAndSet(false, true)) {
                            V1.i_2 tracker = multiInstanceClient.b;
                            C.w_2 observer = multiInstanceClient.i;
                            R3.k_2.f(observer, "observer");
                            // The lock covers only the removal of the observer from tracker.d; the
                            // table work after it runs unlocked.
                            ReentrantLock reentrantLock = tracker.e;
                            reentrantLock.lock();
                            V1.t_2 observerWrapper;
                            try {
                                observerWrapper = (V1.t_2) tracker.d.remove(observer);
                            } finally {
                                reentrantLock.unlock();
                            }
                            // A null result means the observer was not registered, so the table
                            // tracker is not consulted.
                            if (observerWrapper != null) {
                                V1.X_2 tableTracker = tracker.c;
                                tableTracker.getClass();
                                int[] tableIds = observerWrapper.b;
                                R3.k_2.f(tableIds, "tableIds");
                                // syncBlock is built and handed to b4.z_2.z with H3.j_2.h only
                                // when h.f(tableIds) returns true for the removed observer's table
                                // ids.
                                if (tableTracker.h.f(tableIds)) {
                                    V1.h_2 syncBlock = new V1.h_2(tracker, null);
                                    // Thread.interrupted() clears the current thread's interrupt
                                    // status before that call, so a pending interrupt is not
                                    // carried into it.
                                    Thread.interrupted();
                                    X1.y_2 blockingBlock = new X1.y_2(syncBlock, null);
                                    b4.z_2.z(H3.j_2.h, blockingBlock);
                                }
                            }
                            try {
                                V1.f_2 service = multiInstanceClient.g;
                                if (service != null) {
                                    service.a(multiInstanceClient.j, multiInstanceClient.f);
                                }
                            } catch (RemoteException e7) {
                                Log.w("ROOM", "Cannot unregister multi-instance invalidation callback", e7);
                            }
                            V1.m_2 serviceConnection = multiInstanceClient.k;
                            // Runs even when g was null, as long as the client block was entered.
                            multiInstanceClient.c.unbindService(serviceConnection);
                        }
                        V1.x_2 connectionManager = database.e;
                        if (connectionManager == null) {
                            R3.k_2.j("connectionManager");
                            throw null;
                        }
                        // Reached on every call that passes the two null checks, whether or not
                        // the client block ran.
                        connectionManager.f.close();
                        return D3.A_2.a;
                    }
                case 7:
                    ((ActionHandler) i).handle();
                    return D3.A_2.a;
                case 8:
                    ((ContentModel) i).reload();
                    return D3.A_2.a;
                case 9:
                    ((ActionHandler) i).handle();
                    return D3.A_2.a;
                case 10:
                    {
                        ShowListViewModel showListViewModel = (ShowListViewModel) i;
                        showListViewModel.getClass();
                        b4.z_2.v(androidx.lifecycle.J_2.i(showListViewModel), null, null,
                                new SeriesCategoryLoader(showListViewModel, null), 3);
                        return D3.A_2.a;
                    }
                case 11:
                    {
                        // Four hash sets take part: properties nodes in e, event nodes in d,
                        // targets in c and invalidated targets in f. The order is required because
                        // the properties pass fills targets, the event pass reads targets to fill
                        // invalidatedTargets, and the target pass reads both.
                        Y.e_2 manager = (Y.e_2) i;
                        l.A_2 properties = manager.e;
                        Object[] propertyElements = properties.b;
                        long[] propertyMetadata = properties.a;
                        // Metadata holds one long of control bytes per group of 8 slots, and the
                        // last group index is length - 2. For example, a 3-long array scans groups
                        // 0 and 1, while an array shorter than 2 gives a negative value and the
                        // loop is skipped.
                        int propertyLastGroup = propertyMetadata.length - 2;
                        l.A_2 targets = manager.c;
                        if (propertyLastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = propertyMetadata[group];
                                // Groups whose control bytes are all empty or deleted are skipped
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Every group except the last scans 8 slots, and the last
                                    // scans 7. With lastGroup 2, group 0 gives ~(-2) = 1, then 1
                                    // >>> 31 = 0, so 8 slots; group 2 gives ~0 = -1, then >>> 31 =
                                    // 1, so 7 slots.
                                    int slotCount = 8 - (~(group - propertyLastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // A control byte below 128 marks a full slot, and its
                                        // element sits at index group * 8 + slot; for example,
                                        // group 1 slot 3 gives index 11.
                                        if ((slots & 0xffL) < 128L) {
                                            T.n_2 propertiesNode = (T.n_2) (Y.m_2) propertyElements[(group << 3) + slot];
                                            T.n_2 node = propertiesNode.h;
                                            // Only nodes whose t flag is set are walked; the check
                                            // below treats a false t on the same node as
                                            // unattached and throws.
                                            if (node.t) {
                                                J.d_2 branches = null;
                                                // Depth-first walk from h. A Y.s node is added to
                                                // targets, and an s0.j_2 node with bit 0x400 in j is
                                                // expanded into its child list v. Any other outcome
                                                // moves the walk to whatever d0.b_2.i yields from
                                                // branches, and the walk stops when that is null.
                                                while (node != null) {
                                                    if (node instanceof Y.s) {
                                                        targets.a((Y.s) node);
                                                    } else if ((node.j & 0x400) != 0 && node instanceof s0.j_2) {
                                                        T.n_2 child = ((s0.j_2) node).v;
                                                        int found = 0;
                                                        for (; child != null; child = child.m) {
                                                            if ((child.j & 0x400) != 0) {
                                                                // The first flagged child becomes the next node, and
                                                                // any further ones go onto branches after the held
                                                                // node. For flagged children a, b and c, node
                                                                // becomes a, branches then receives a and b, then c,
                                                                // and node ends up null.
                                                                if (++found == 1) {
                                                                    node = child;
                                                                } else {
                                                                    // branches is allocated, with capacity 16, only when
                                                                    // a second flagged child appears.
                                                                    if (branches == null) {
                                                                        branches = new J.d_2(new T.n_2[16]);
                                                                    }
                                                                    if (node != null) {
                                                                        branches.b(node);
                                                                        node = null;
                                                                    }
                                                                    branches.b(child);
                                                                }
                                                            }
                                                        }
                                                        // With exactly one flagged child the walk continues
                                                        // from it without consulting branches.
                                                        if (found == 1) {
                                                            continue;
                                                        }
                                                    }
                                                    node = d0.b_2.i(branches);
                                                }
                                                // The second stage starts from the m chain of h;
                                                // when firstChild is null, pending is instead handed
                                                // to d0.b_2.g together with root.
                                                T.n_2 root = propertiesNode.h;
                                                if (!root.t) {
                                                    throw new IllegalStateException("visitChildren called on an unattached node");
                                                }
                                                J.d_2 pending = new J.d_2(new T.n_2[16]);
                                                T.n_2 firstChild = root.m;
                                                if (firstChild == null) {
                                                    d0.b_2.g(pending, root);
                                                } else {
                                                    pending.b(firstChild);
                                                }
                                                while (pending.m()) {
                                                    // Reads the element at the last index, j - 1, of
                                                    // pending.
                                                    T.n_2 current = (T.n_2) pending.o(pending.j - 1);
                                                    // A node whose k lacks bit 0x400 is not searched
                                                    // itself; it goes to d0.b_2.g with pending, and the
                                                    // loop moves on.
                                                    if ((current.k & 0x400) == 0) {
                                                        d0.b_2.g(pending, current);
                                                        continue;
                                                    }
                                                    // Scans the m chain for the first node with bit
                                                    // 0x400 in j, runs the same branching walk from it,
                                                    // then breaks, so later siblings of that chain are
                                                    // not reached from here.
                                                    for (; current != null; current = current.m) {
                                                        if ((current.j & 0x400) != 0) {
                                                            J.d_2 nestedBranches = null;
                                                            while (current != null) {
                                                                if (current instanceof Y.s) {
                                                                    targets.a((Y.s) current);
                                                                } else if ((current.j & 0x400) != 0 && current instanceof s0.j_2) {
                                                                    T.n_2 child = ((s0.j_2) current).v;
                                                                    int found = 0;
                                                                    for (; child != null; child = child.m) {
                                                                        if ((child.j & 0x400) != 0) {
                                                                            if (++found == 1) {
                                                                                current = child;
                                                                            } else {
                                                                                if (nestedBranches == null) {
                                                                                    nestedBranches = new J.d_2(new T.n_2[16]);
                                                                                }
                                                                                if (current != null) {
                                                                                    nestedBranches.b(current);
                                                                                    current = null;
                                                                                }
                                                                                nestedBranches.b(child);
                                                                            }
                                                                        }
                                                                    }
                                                                    // A single flagged child again continues directly;
                                                                    // with zero or several children, the next node comes
                                                                    // from nestedBranches.
                                                                    if (found == 1) {
                                                                        continue;
                                                                    }
                                                                }
                                                                current = d0.b_2.i(nestedBranches);
                                                            }
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Shifts the next control byte into the low 8 bits.
                                        slots >>= 8;
                                    }
                                    // A group that scans fewer than 8 slots is the last, so the
                                    // scan stops after it.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == propertyLastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // Properties are cleared only after every full slot has been walked, so
                        // targets holds everything they reached.
                        properties.b();
                        l.A_2 events = manager.d;
                        Object[] eventElements = events.b;
                        long[] eventMetadata = events.a;
                        int eventLastGroup = eventMetadata.length - 2;
                        l.A_2 invalidatedTargets = manager.f;
                        if (eventLastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = eventMetadata[group];
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slotCount = 8 - (~(group - eventLastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((slots & 0xffL) < 128L) {
                                            Y.c_2 eventNode = (Y.c_2) eventElements[(group << 3) + slot];
                                            T.n_2 eventModifierNode = (T.n_2) eventNode;
                                            T.n_2 node = eventModifierNode.h;
                                            boolean attached = node.t;
                                            Y.r_2 inactive = Y.r_2.Inactive;
                                            // A node whose t is false is set to Inactive without
                                            // being walked.
                                            if (!attached) {
                                                eventNode.a0(inactive);
                                            } else {
                                                // unchanged starts at 1 and drops to 0 once any
                                                // target reached is already in targets;
                                                // multipleTargets turns on when a second target is
                                                // met.
                                                int multipleTargets = 0;
                                                int unchanged = 1;
                                                Y.s lastTarget = null;
                                                J.d_2 branches = null;
                                                while (node != null) {
                                                    if (node instanceof Y.s) {
                                                        Y.s target = (Y.s) node;
                                                        if (lastTarget != null) {
                                                            multipleTargets = 1;
                                                        }
                                                        // A target already queued is added to
                                                        // invalidatedTargets, and this event then receives
                                                        // no state in this pass.
                                                        if (targets.c(target)) {
                                                            invalidatedTargets.a(target);
                                                            unchanged = 0;
                                                        }
                                                        lastTarget = target;
                                                    } else if ((node.j & 0x400) != 0 && node instanceof s0.j_2) {
                                                        T.n_2 child = ((s0.j_2) node).v;
                                                        int found = 0;
                                                        for (; child != null; child = child.m) {
                                                            if ((child.j & 0x400) != 0) {
                                                                if (++found == 1) {
                                                                    node = child;
                                                                } else {
                                                                    if (branches == null) {
                                                                        branches = new J.d_2(new T.n_2[16]);
                                                                    }
                                                                    if (node != null) {
                                                                        branches.b(node);
                                                                        node = null;
                                                                    }
                                                                    branches.b(child);
                                                                }
                                                            }
                                                        }
                                                        if (found == 1) {
                                                            continue;
                                                        }
                                                    }
                                                    node = d0.b_2.i(branches);
                                                }
                                                T.n_2 root = eventModifierNode.h;
                                                if (!root.t) {
                                                    throw new IllegalStateException("visitChildren called on an unattached node");
                                                }
                                                J.d_2 pending = new J.d_2(new T.n_2[16]);
                                                T.n_2 firstChild = root.m;
                                                if (firstChild == null) {
                                                    d0.b_2.g(pending, root);
                                                } else {
                                                    pending.b(firstChild);
                                                }
                                                // The event's second stage mirrors the properties
                                                // one but records targets the same way as the first
                                                // walk, with no break after a node lacking bit
                                                // 0x400.
                                                while (pending.m()) {
                                                    T.n_2 current = (T.n_2) pending.o(pending.j - 1);
                                                    if ((current.k & 0x400) == 0) {
                                                        d0.b_2.g(pending, current);
                                                    } else {
                                                        for (; current != null; current = current.m) {
                                                            if ((current.j & 0x400) != 0) {
                                                                J.d_2 nestedBranches = null;
                                                                while (current != null) {
                                                                    if (current instanceof Y.s) {
                                                                        Y.s target = (Y.s) current;
                                                                        if (lastTarget != null) {
                                                                            multipleTargets = 1;
                                                                        }
                                                                        if (targets.c(target)) {
                                                                            invalidatedTargets.a(target);
                                                                            unchanged = 0;
                                                                        }
                                                                        lastTarget = target;
                                                                    } else if ((current.j & 0x400) != 0
                                                                            && current instanceof s0.j_2) {
                                                                        T.n_2 child = ((s0.j_2) current).v;
                                                                        int found = 0;
                                                                        for (; child != null; child = child.m) {
                                                                            if ((child.j & 0x400) != 0) {
                                                                                if (++found == 1) {
                                                                                    current = child;
                                                                                } else {
                                                                                    if (nestedBranches == null) {
                                                                                        nestedBranches = new J.d_2(new T.n_2[16]);
                                                                                    }
                                                                                    if (current != null) {
                                                                                        nestedBranches.b(current);
                                                                                        current = null;
                                                                                    }
                                                                                    nestedBranches.b(child);
                                                                                }
                                                                            }
                                                                        }
                                                                        if (found == 1) {
                                                                            continue;
                                                                        }
                                                                    }
                                                                    current = d0.b_2.i(nestedBranches);
                                                                }
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                                // Only events with none of their targets queued get
                                                // a state here: several targets give
                                                // Y.d_2.o(eventNode), one target gives its B0(), and
                                                // none gives Inactive.
                                                if (unchanged != 0) {
                                                    eventNode.a0(multipleTargets != 0 ? Y.d_2.o(eventNode)
                                                            : lastTarget != null ? lastTarget.B0() : inactive);
                                                }
                                            }
                                        }
                                        slots >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == eventLastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // Events are cleared only after each full slot has been examined.
                        events.b();
                        Object[] targetElements = targets.b;
                        long[] targetMetadata = targets.a;
                        // Scans the targets collected by the properties pass, using the same group
                        // arithmetic.
                        int targetLastGroup = targetMetadata.length - 2;
                        if (targetLastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slots = targetMetadata[group];
                                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slotCount = 8 - (~(group - targetLastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((slots & 0xffL) < 128L) {
                                            Y.s target = (Y.s) targetElements[(group << 3) + slot];
                                            // Only targets with t set are processed; the others
                                            // are dropped when targets is cleared.
                                            if (target.t) {
                                                Y.r_2 previousState = target.B0();
                                                target.E0();
                                                // Y.d_2.A runs when E0() changed the value B0()
                                                // returns, for example from Inactive to another
                                                // state, or when the event pass put the target in
                                                // invalidatedTargets.
                                                if (previousState != target.B0() || invalidatedTargets.c(target)) {
                                                    Y.d_2.A(target);
                                                }
                                            }
                                        }
                                        slots >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == targetLastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        // Both target sets are cleared only after the target pass has read
                        // invalidatedTargets.
                        targets.b();
                        invalidatedTargets.b();
                        manager.b.d();
                        // After clearing, each set is checked with g() in the order properties,
                        // events, targets; the first that fails is reported as unprocessed through
                        // d1.c_2.x, followed by throw null.
                        if (properties.g()) {
                            if (events.g()) {
                                if (targets.g()) {
                                    return D3.A_2.a;
                                }
                                d1.c_2.x("Unprocessed FocusTarget nodes");
                                throw null;
                            }
                            d1.c_2.x("Unprocessed FocusEvent nodes");
                            throw null;
                        }
                        d1.c_2.x("Unprocessed FocusProperties nodes");
                        throw null;
                    }
                case 12:
                    {
                        androidx.compose.ui.focus.b_2 focusOwner = (androidx.compose.ui.focus.b_2) i;
                        // c.d() is called only when f reports Inactive; any other state leaves c
                        // untouched.
                        if (focusOwner.f.B0() == Y.r_2.Inactive) {
                            focusOwner.c.d();
                        }
                        return D3.A_2.a;
                    }
                // Branches 13 and 14 both call e() on the c.x_2 receiver.
                case 13:
                    ((c.x_2) i).e();
                    return D3.A_2.a;
                case 14:
                    ((c.x_2) i).e();
                    return D3.A_2.a;
                case 15:
                    {
                        // Unlike the others, this branch returns a wrapper or null rather than
                        // D3.A_2.a.
                        View view = (View) i;
                        int sdkInt = Build.VERSION.SDK_INT;
                        // On API 30 and above, w0.g_2.a(view, 1) is called before the session
                        // lookup.
                        if (sdkInt >= 30) {
                            w0.g_2.a(view, 1);
                        }
                        w0.d_2 captureSessionWrapper = null;
                        // Below API 29 no lookup happens and null is returned; a null session also
                        // yields null.
                        if (sdkInt >= 29) {
                            ContentCaptureSession session = w0.f_2.a(view);
                            if (session != null) {
                                captureSessionWrapper = new w0.d_2(session, view);
                            }
                        }
                        return captureSessionWrapper;
                    }
                case 16:
                    {
                        t0.t_2 composeView = (t0.t_2) i;
                        // Focus is cleared when the view itself or one of its descendants holds
                        // it; otherwise nothing happens.
                        if (composeView.isFocused() || composeView.hasFocus()) {
                            composeView.clearFocus();
                        }
                        return D3.A_2.a;
                    }
                // Any classId outside 0 to 16 returns the result of y() on a t0.t_2 receiver.
                default:
                    return ((t0.t_2) i).y();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the original throwable is thrown; the
        // RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
