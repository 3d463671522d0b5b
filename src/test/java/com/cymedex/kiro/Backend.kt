package com.cymedex.kiro

import backend.BackendStandIn
import org.junit.rules.ExternalResource

/** Runs the backend stand-in on 127.0.0.1 for one test and points the app's backend setting at it. */
class Backend : ExternalResource() {
    lateinit var server: BackendStandIn

    override fun before() {
        server = BackendStandIn.start(0)
        System.setProperty("app.backend.url", server.baseUrl())
    }

    override fun after() {
        server.stop()
        System.clearProperty("app.backend.url")
    }
}
