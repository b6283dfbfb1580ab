/*
 * Bundles file helpers used elsewhere: wrapping a Bitmap as a Drawable, deleting a directory tree,
 * and saving or loading one Java-serialized object at a path. deleteRecursively renames only the
 * top directory through renameToTemp, then recurses into subdirectories with isDeletePath set to
 * false. The serialization methods print and swallow exceptions, returning null or false instead.
 * Reading deletes the file when its class no longer matches.
 */
package app.expression

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

object FileUtils2 {

	@JvmStatic
	fun toDrawable(bitmap: Bitmap?): Drawable? {
		return BitmapDrawable(bitmap)
	}
	/**
	* 功能描述：释放文件夹下的所有内容，会同时清空dirPath文件夹
	*/	
	fun delete2(dirPath: String): Boolean {
		return deleteRecursively(dirPath, true)
	}

	/**
	 * 清空指定目录
	 *
	 * @param dirPath
	 * 文件夹路径名
	 */
	fun deleteRecursively(dirPath: String, isDeletePath: Boolean): Boolean {
		val dir = File(dirPath)
		var currentDir: File? = dir
		var flag = false
		if (dir.exists()) {
			// 重命名,之后删除
			if (isDeletePath) currentDir = renameToTemp(dir)
			// currentDir is the temp-named directory when the rename worked, or the original
			// directory when it failed.
			val files = currentDir?.listFiles()
			flag = true
			if (files != null) {
				for (file in files) {
					if (file.isDirectory) {
						if (!deleteRecursively(file.path, false))
							flag = false
					} else {
						if (!file.delete())
							flag = false
					}
				}
			}
		}
		// The directory itself is removed only if every child was deleted, and a path that does
		// not exist returns false.
		if (flag && currentDir != null)
			currentDir.delete()
		return flag
	}

	fun readSerializable(filePath: String?): Serializable? {
		var ois: ObjectInputStream? = null
		var fis: FileInputStream? = null
		try {
			fis = FileInputStream(filePath)
			ois = ObjectInputStream(fis)
			var sr: Serializable = ois.readObject() as Serializable
			return sr
		} catch (ex: FileNotFoundException) {
			return null
		} catch (ex: Exception) {
			ex.printStackTrace()
			// The stored data no longer matches the current class, so the file is removed and
			// later reads get null through FileNotFoundException.
			if (ex is InvalidClassException) {
				val file = File(filePath)
				if (file.exists()) file.delete()
			}
			return null
		} finally {
			if (ois != null) {
				try {
					ois.close()
				} catch (ex: Exception) {
				}
			}
			if (fis != null) {
				try {
					fis.close()
				} catch (ex: Exception) {
				}
			}
		}
	}

	fun renameToTemp(file: File?): File? {
		// The temp name sits in the same parent, for example "/a/1700_tmp" for "/a/b", so the
		// rename stays within one folder.
		val tmpName = "${file?.parent}/${System.currentTimeMillis()}" + "_tmp"
		val tmpFile = File(tmpName)
		if (file != null && file.renameTo(tmpFile)) {
			return tmpFile
		} else
			return file
	}

	fun writeSerializable(obj: Serializable?, filePath: String?): Boolean {
		var fos: FileOutputStream? = null
		var oos: ObjectOutputStream? = null
		try {
			fos = FileOutputStream(filePath)
			oos = ObjectOutputStream(fos)
			oos.writeObject(obj)
			// Closing here flushes the object to disk before true is returned, and the second
			// close in finally ignores any errors.
			oos.close()
			return true
		} catch (ex: Exception) {
			ex.printStackTrace()
			return false
		} finally {
			if (oos != null) {
				try {
					oos.close()
				} catch (ex: Exception) {
				}
			}
			if (fos != null) {
				try {
					fos.close()
				} catch (ex: Exception) {
				}
			}
		}
	}
}
