/*
 * Runs the helpers end to end. It creates a temporary directory and a file, hard-links the file,
 * moves the link, prints its path, owner and text, and completes a future through a consumer.
 */
package okhttp3

fun main() {
    val dir = createTempDirectory("example", arrayOf())
    val file = java.nio.file.Files.writeString(dir.resolve("file.txt"), "hello")
    val link = createLink(dir.resolve("link.txt"), file)
    val moved = movePath(link, dir.resolve("moved.txt"), arrayOf())
    println("path: " + pathToString(moved))
    println("owner: " + getFileOwner(moved, arrayOf()).name)
    println("text: " + pathToFile(moved).readText())
    val future = newCompletableFuture()
    acceptConsumer({ future.complete(it) }, "done")
    println("future: " + future.get())
    // Both files go first, because the directory must be empty before deletePath can remove it.
    deletePath(moved)
    deletePath(file)
    deletePath(dir)
}
