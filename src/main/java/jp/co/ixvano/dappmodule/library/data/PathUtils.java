/*
 * Static helpers that build relative paths from segment arrays, walk a directory only one level
 * deep and create file-system exceptions without throwing them. The walk passes checked exceptions
 * through unwrapped.
 */
package jp.co.ixvano.dappmodule.library.data;

import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;

public final class PathUtils {

   public static Path fromSegments(String[] segments) {
      // Empty strings are skipped when joining, so {"a","b"} gives "a/b" and an empty array gives
      // an empty path.
      return Paths.get("", segments);
   }

   public static Path toParentSegments(String[] segments) {
      // For {"a","b"} this gives "../a/b", relative to the parent directory.
      return Paths.get("..", segments);
   }

   /**
    * Walks only the direct children of the given path (depth 1).
    * Checked exceptions are rethrown undeclared.
    */
   public static void walkTree(Path absoluteRoot, Set options, FileVisitor visitor) {
      try {
         Files.walkFileTree(absoluteRoot, options, 1, visitor);
      } catch (Throwable thrown) {
         // T is inferred as an unchecked type at this call, so the caught IOException or other
         // throwable propagates as-is. sneakyThrow never returns; the throw here only satisfies
         // the compiler.
         throw sneakyThrow(thrown);
      }
   }

   public static FileSystemException newFileSystemException(String message) {
      return new FileSystemException(message);
   }

   public static FileSystemLoopException newFileSystemLoopException(String message) {
      return new FileSystemLoopException(message);
   }

   // Intentionally empty.
   public static void ensureInitialized() { }

   // Intentionally empty.
   public static void noOp() { }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
