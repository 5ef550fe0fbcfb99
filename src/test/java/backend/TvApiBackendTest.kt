/*
 * Exercises TvApi end to end against a local Backend in plain JUnit: pairing until a token is
 * issued, then the live guide, EPG and paged movie calls. The token provider reads a local
 * variable, so the same TvApi pairs without a token and makes authorized calls once the token is
 * set.
 */
package backend

import app.api.TvApi
import app.nav.TokenProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** TvApi against the backend stand-in: pairing, then authorized calls. */
class TvApiBackendTest {
    @Test
    fun pairsThenReadsTheCatalogue(): Unit = runBlocking {
        val backend = Backend().start()
        try {
            System.setProperty("lanvetec.backend.url", backend.baseUrl)
            var token: String? = null
            val api = TvApi(TokenProvider { token })
            val init = api.startPairing()
            assertEquals("pending", api.pollPairing(init.deviceCode).status)
            // The code is given in lower case; Backend trims and upper-cases it before matching.
            assertTrue(backend.approve(init.userCode.lowercase()))
            val paired = api.pollPairing(init.deviceCode)
            assertEquals("authorized", paired.status)
            assertTrue(paired.playlist!!.title.isNotBlank())
            // A device code is removed once it yields a token, so polling it again reads as
            // invalid.
            assertEquals("invalid", api.pollPairing(init.deviceCode).status)
            token = paired.token

            val guide = api.getLiveGuide()
            assertTrue(guide.channels.isNotEmpty() && guide.regions.isNotEmpty())
            val id = guide.channels.first { it.xmltvId != null }.xmltvId!!
            val now = System.currentTimeMillis()
            val epg = api.getEpgProgrammes(listOf(id, "unknown"), 3)
            assertEquals(setOf(id), epg.keys)
            assertTrue(epg.getValue(id)[0].let { it.startMillis()!! <= now && now < it.stopMillis()!! })

            val page = api.getMovies(bucket = "Action", limit = 2)
            assertTrue(page.movies.size == 2 && page.movies.all { it.cat == "Action" })
            assertTrue(page.hasMore && page.nextOffset == 2)
        } finally {
            backend.stop()
        }
    }
}
