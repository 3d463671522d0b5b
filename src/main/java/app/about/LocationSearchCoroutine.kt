package app.about

import X.Z_2
import X.a0_2
import X.c0_2

suspend fun locationSearchCoroutine(
    scope: C0.B_2,
    address: d1.b_2,
    index: Int,
    viewModel: a0_2,
    stateRef: Z_2,
    resultState: c0_2<Any?>,
) {
    val locationClient = address.a0(100)
    z.G_2.a
    // All four handlers share stateRef and viewModel. The drag-stop handler is created twice, with
    // kinds 0 and 1.
    b2.h_2.k(
        scope,
        z.C_2(
            LocationPermissionEffect(index, viewModel, stateRef, 1),
            DragStopHandler(viewModel, stateRef, 0),
            DragStopHandler(viewModel, stateRef, 1),
            DragHandler(index, locationClient, stateRef, resultState, viewModel),
            null,
        ),
    )
}
