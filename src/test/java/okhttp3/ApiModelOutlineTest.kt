/*
 * Tests top-level file, concurrency and reflection helpers by comparing each result with what the
 * JDK's own Files and Paths calls report. Every file lives in a temporary directory that is
 * created when the class is instantiated and removed recursively by clean() after each test. The
 * tests need no fixed order between them.
 */
package okhttp3

import java.io.IOException
import java.nio.file.*
import kotlin.test.*

class ApiModelOutlineTest {
    private val dir = createTempDirectory("api", arrayOf())

    // The content equals the file name, so after a move, reading the target shows which source
    // file ended up there.
    private fun file(name: String) = Files.writeString(dir.resolve(name), name)

    @AfterTest fun clean() {
        dir.toFile().deleteRecursively()
    }

    @Test fun paths() {
        assertEquals(dir.toFile(), pathToFile(dir))
        assertEquals(dir.toString(), pathToString(dir))
    }

    @Test fun tempDirectories() {
        assertEquals(Paths.get(System.getProperty("java.io.tmpdir")), dir.parent)
        assertTrue(dir.fileName.toString().startsWith("api"))
        assertEquals(dir, createTempDirectoryIn(dir, "in", arrayOf()).parent)
    }

    @Test fun hardLinks() {
        assertEquals(dir.resolve("l"), createLink(dir.resolve("l"), file("f")))
        assertTrue(Files.isSameFile(dir.resolve("l"), dir.resolve("f")))
    }

    @Test fun moves() {
        val a = file("a")
        val b = file("b")
        // The move must fail here because b already exists and no REPLACE_EXISTING option is
        // passed. The next line expects a to still be in place.
        assertFailsWith<FileAlreadyExistsException> { movePath(a, b, arrayOf()) }
        assertEquals(b, movePath(a, b, arrayOf(StandardCopyOption.REPLACE_EXISTING)))
        assertFalse(Files.exists(a))
        assertEquals("a", Files.readString(b))
    }

    @Test fun owners() {
        assertEquals(System.getProperty("user.name"), getFileOwner(dir, arrayOf()).name)
    }

    @Test fun deletes() {
        val file = file("f")
        // dir still holds f, so deleting it must fail with DirectoryNotEmptyException. Deleting f
        // a second time must fail with NoSuchFileException.
        assertFailsWith<DirectoryNotEmptyException> { deletePath(dir) }
        deletePath(file)
        assertFailsWith<NoSuchFileException> { deletePath(file) }
    }

    @Test fun uncheckedIo() {
        val e = IOException()
        assertSame(e, wrapIoException(e).cause)
    }

    @Test fun cachedValues() {
        val value = object : ClassValue<Any>() {
            override fun computeValue(type: Class<*>) = StringBuilder(type.name)
        }
        val first = getCachedValue(value, String::class.java)
        assertEquals("java.lang.String", first.toString())
        // The second lookup must return the very same StringBuilder, showing that the ClassValue
        // computed its value only once for String.
        assertSame(first, getCachedValue(value, String::class.java))
    }

    @Test fun futuresAndConsumers() {
        val future = newCompletableFuture()
        assertFalse(future.isDone)
        // The consumer completes the future with "v". Had it not run, getNow(null) would return
        // null.
        acceptConsumer({ future.complete(it) }, "v")
        assertEquals("v", future.getNow(null))
    }
}
