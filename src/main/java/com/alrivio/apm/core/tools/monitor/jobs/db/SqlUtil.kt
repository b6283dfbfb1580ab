/*
 * Pulls monitoring details out of SQL. getParameters reads the bound argument values of a Room
 * query by reflection on its private fields and formats them as one string. getTableName picks a
 * statement kind with the is* checks, calls the matching getTableNameFrom* helper, then strips
 * whitespace and parentheses from what is left. Each helper lowercases the SQL and removes
 * keywords and trailing clauses with regex replacements, so the result is always lowercase. No
 * state is kept between calls.
 */
package com.alrivio.apm.core.tools.monitor.jobs.db

import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import java.lang.reflect.Field

import apm.ApmLoggerProvider

object SqlUtil {
    private const val TAG = "SqlUtil"
    /**
     * Type codes compared against each entry of the IntArray read from field f; any other code
     * adds nothing to the output.
     */
    private const val NULL = 1
    private const val LONG = 2
    private const val DOUBLE = 3
    private const val STRING = 4
    private const val BLOB = 5

    /**
     * Returns an empty string unless the query is a RoomSQLiteQuery and the value read from field
     * h is an Int above zero. Otherwise it returns a list such as [0:5, 1:abc], where each number
     * is the entry's position in the type array. That same position is used to index the arrays
     * read from b, c and d.
     */
    @Suppress("SpellCheckingInspection")
    fun getParameters(sqLiteQuery: SupportSQLiteQuery): String {
        val parameters = StringBuffer("")

        @Suppress("UNCHECKED_CAST")
        if (sqLiteQuery is RoomSQLiteQuery) {
            val bindCountField: Field = RoomSQLiteQuery::class.java.getDeclaredField("h")
            // 允许访问该属性 also covers fields that getDeclaredField finds but that are private.
            bindCountField.isAccessible = true //允许访问该属性
            val bindCount = bindCountField.get(sqLiteQuery)
            (bindCount as? Int)?.takeIf { it > 0 }?.let {
                val paramList = arrayListOf<String>()
                val bindingTypesField: Field? = RoomSQLiteQuery::class.java.getDeclaredField("f")
                bindingTypesField?.isAccessible = true
                val stringBindingField: Field? = RoomSQLiteQuery::class.java.getDeclaredField("d")
                stringBindingField?.isAccessible = true
                val longBindingField: Field? = RoomSQLiteQuery::class.java.getDeclaredField("b")
                longBindingField?.isAccessible = true
                val doubleBindingField: Field? = RoomSQLiteQuery::class.java.getDeclaredField("c")
                doubleBindingField?.isAccessible = true

                val blobBindingField: Field = RoomSQLiteQuery::class.java.getDeclaredField("e")
                blobBindingField.isAccessible = true

                // If a read value has a different type, the safe cast yields null and that entry
                // prints as "null" instead of failing.
                val stringBinding = stringBindingField?.get(sqLiteQuery) as? Array<String>
                val longBinding = longBindingField?.get(sqLiteQuery) as? LongArray
                val doubleBinding = doubleBindingField?.get(sqLiteQuery) as? DoubleArray

                (bindingTypesField?.get(sqLiteQuery) as? IntArray)?.forEachIndexed { index, type ->
                    when (type) {
                        NULL -> {
                            paramList.add("$index:NULL")
                        }
                        LONG -> {
                            paramList.add("$index:${longBinding?.get(index)}")
                        }
                        DOUBLE -> {
                            paramList.add("$index:${doubleBinding?.get(index)}")
                        }
                        STRING -> {
                            paramList.add("$index:${stringBinding?.get(index)}")
                        }
                        BLOB -> {
                        }
                    }
                }
                // ArrayList.toString gives square brackets and comma-space separators.
                parameters.append(paramList.toString())
            }
        }
        return parameters.toString()
    }

    /**
     * A null sql, or one that no check matches, gives an empty string; the unmatched case is only
     * logged. Every check uses Regex.matches, which must match the whole string, and "." does not
     * match a line break, so SQL spanning several lines always falls to the log branch. The final
     * replace deletes every whitespace character and parenthesis, for example " a , b " becomes
     * "a,b".
     */
    fun getTableName(sql: String?) = StringBuffer().apply {
        if (sql != null) {
            when {
                isSelect(sql) -> {
                    when {
                        // Join checks run before the plain select helper, which would keep the
                        // join text. Left join is tested first, so a query with both joins goes
                        // here.
                        isSelectLeftJoin(sql) -> {
                            append(getTableNameFromSelectLeftJoin(sql))
                        }
                        isSelectInnerJoin(sql) -> {
                            append(getTableNameFromSelectInnerJoin(sql))
                        }
                        else -> {
                            append(getTableNameFromSelect(sql))
                        }
                    }
                }
                isDelete(sql) -> {
                    append(getTableNameFromDelete(sql))
                }
                isInsert(sql) -> {
                    append(getTableNameFromInsert(sql))
                }
                isDelete(sql) -> {
                    append(getTableNameFromDelete(sql))
                }
                isUpdate(sql) -> {
                    append(getTableNameFromUpdate(sql))
                }
                else -> {
                    ApmLoggerProvider.getLogger().d(TAG, "getTableName:: $sql")
                }
            }
        }
    }.toString().replace(Regex("[\\s]*[(]*[)]*"), "")

    /**
     * Insert into 资源库授权 (`user` real,`type` real)
     */
    private fun getTableNameFromInsert(sql: String?): String {
        // Example: "insert into user (a,b) values (?,?)" becomes " user (a,b) ", then " user "
        // after cutting from the first "(", and getTableName trims it to "user".
        return Regex("insert into").replace(sql?.lowercase() ?: "", "")
            .replace(Regex("values .*"), "").replace(Regex("\\(.*"), "")
    }


    /**
     * delete from 表名 where .*
     */
    private fun getTableNameFromDelete(sql: String?): String {
        return Regex("delete from").replace(sql?.lowercase() ?: "", "")
            .replace(Regex("where .*"), "").orEmpty()
    }


    /**
     * update [or: REPLACE | ROLLBACK | ABORT | FAIL | IGNORE] 表名 set .* where .*
     * update WpApmOperatePage set `operateTime` = ? WHERE id = ?
     */
    private fun getTableNameFromUpdate(sql: String?): String {
        // Example: "update WpApmOperatePage set `operateTime` = ? WHERE id = ?" lowercases, drops
        // "update" and everything from "set ", leaving "wpapmoperatepage" after trimming.
        return Regex("update( or (replace|rollback|abort|fail|ignore))?").replace(sql?.lowercase() ?: "", "")
            .replace(Regex("set .*"), "").orEmpty()
    }

    /**
     * select .* from 表名 where .* limit .*
     */
    private fun getTableNameFromSelect(sql: String?): String {
        // The greedy ".*" removes everything up to the last "from" on the line, so a subquery's
        // FROM decides what is kept.
        return Regex("select .* from").replace(
            sql?.lowercase() ?: "",
            ""
        ).replace(Regex("where .*"), "").replace(Regex("limit .*"), "")
            .replace(Regex("(group|order) by .*"), "")
            .orEmpty()
    }


    /**
     * select .* from .* inner join
     */
    private fun getTableNameFromSelectInnerJoin(sql: String?): String {
        // Each "inner join" becomes a comma, and the first "on" followed by a word character cuts
        // off the rest. For "select * from a inner join b on a.id=b.id" this leaves " a , b ",
        // which becomes "a,b".
        return Regex("select .* from").replace(sql?.lowercase() ?: "", "")
            .replace(Regex("inner join"), ",")
            .replace(Regex("on [\\w].*"), "").replace(Regex("limit .*"), "")
            .orEmpty()
    }

    /**
     * select .* from .* left join
     */
    private fun getTableNameFromSelectLeftJoin(sql: String?): String {
        return Regex("select .* from").replace(sql?.lowercase() ?: "", "")
            .replace(Regex("left join"), ",")
            .replace(Regex("on [\\w].*"), "").replace(Regex("limit .*"), "")
            .orEmpty()
    }


    /**
     * insert into .* values .*
     */
    private fun isInsert(sql: String?): Boolean {
        val regexMatcher = Regex("insert into .* values .*")
        return sql?.lowercase()?.let { regexMatcher.matches(it) } ?: false
    }


    /**
     * delete from .*
     */
    private fun isDelete(sql: String?): Boolean {
        val regexMatcher = Regex("delete from .*")
        return sql?.lowercase()?.let { regexMatcher.matches(it) } ?: false
    }


    /**
     * select .* from .*
     */
    private fun isSelect(sql: String?): Boolean {
        val regexMatcher = Regex("select .* from .*")
        return sql?.lowercase()?.let { regexMatcher.matches(it) } ?: false
    }

    /**
     * select .* from .* inner join
     */
    private fun isSelectInnerJoin(sql: String?): Boolean {
        // Needs an "on" clause after the join, so a join without one is routed to the plain select
        // helper.
        val regexMatcher = Regex("select .* from .* inner join .* on .*")
        return sql?.lowercase()?.let { regexMatcher.matches(it) } ?: false
    }

    /**
     * select .* from .* left join
     */
    private fun isSelectLeftJoin(sql: String?): Boolean {
        val regexMatcher = Regex("select .* from .* left join .* on .*")
        return sql?.lowercase()?.let { regexMatcher.matches(it) } ?: false
    }


    /**
     * update .* set .*
     */
    private fun isUpdate(sql: String?): Boolean {
        val regexMatcher = Regex("update .* set .*")
        return sql?.lowercase()?.let { regexMatcher.matches(it) } ?: false
    }
}
