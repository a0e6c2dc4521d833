/*
 * Forwards single calls to JDK APIs: Path conversion, ClassValue lookup, CompletableFuture
 * creation, Consumer invocation, and java.nio.file.Files operations for temp directories, hard
 * links, moves, owners and deletes. Array parameters are spread into the matching JDK varargs, and
 * no state is shared, so calls may come in any order.
 */
package okhttp3

/**
 * Thin wrappers around JDK file, future and functional APIs.
 */

fun pathToFile(path: java.nio.file.Path): java.io.File {
    return path.toFile()
}

fun wrapIoException(e: java.io.IOException): java.io.UncheckedIOException {
    return java.io.UncheckedIOException(e)
}

/**
 * ClassValue.get computes the value for c on first lookup and returns that cached value
 * afterwards.
 */
fun getCachedValue(o: ClassValue<*>, c: Class<*>): Any? {
    return o.get(c)
}

fun pathToString(path: java.nio.file.Path): String {
    return path.toString()
}

/**
 * The directory is created in the default temporary-file location with s as its name prefix.
 */
fun createTempDirectory(s: String, attributes: Array<java.nio.file.attribute.FileAttribute<*>>):
    java.nio.file.Path {
    return java.nio.file.Files
        .createTempDirectory(s, *attributes)
}

fun createTempDirectoryIn(
    path: java.nio.file.Path,
    s: String,
    attributes: Array<java.nio.file.attribute.FileAttribute<*>>
): java.nio.file.Path {
    return java.nio.file.Files
        .createTempDirectory(path, s, *attributes)
}

/**
 * Creates a hard link at path pointing to the existing file.
 */
fun createLink(path: java.nio.file.Path, existing: java.nio.file.Path): java.nio.file.Path {
    return java.nio.file.Files.createLink(path, existing)
}

/**
 * Without REPLACE_EXISTING in options, the move fails if target already exists.
 */
fun movePath(
    path: java.nio.file.Path,
    target: java.nio.file.Path,
    options: Array<java.nio.file.CopyOption>
): java.nio.file.Path {
    return java.nio.file.Files
        .move(path, target, *options)
}

fun getFileOwner(
    path: java.nio.file.Path,
    options: Array<java.nio.file.LinkOption>
): java.nio.file.attribute.UserPrincipal {
    return java.nio.file.Files
        .getOwner(path, *options)
}

/**
 * The future starts incomplete until something completes it.
 */
fun newCompletableFuture(): java.util.concurrent.CompletableFuture<Any?> {
    return java.util.concurrent.CompletableFuture<Any?>()
}

/**
 * Unlike deleteIfExists, this throws when path does not exist.
 */
fun deletePath(path: java.nio.file.Path) {
    java.nio.file.Files.delete(path)
}

fun acceptConsumer(consumer: java.util.function.Consumer<Any?>, o: Any?) {
    consumer.accept(o)
}
