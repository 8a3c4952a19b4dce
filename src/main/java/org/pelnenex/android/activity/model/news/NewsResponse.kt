/*
 * A list of StockArticle items that Gson can fill straight from a top-level JSON array; each
 * override only forwards to ArrayList.
 */
package org.pelnenex.android.activity.model.news

class NewsResponse : ArrayList<StockArticle>() {
    override fun contains(element: StockArticle): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: StockArticle): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: StockArticle): Int {
        return super.lastIndexOf(element)
    }

    /**
     * Removes and returns the article at index i through removeAt, which throws
     * IndexOutOfBoundsException when i is out of range.
     */
    fun remove_2(i: Int): StockArticle {
        return removeAt(i)
    }

    override fun remove(element: StockArticle): Boolean {
        return super.remove(element)
    }

    override val size: Int
        get() = super.size

    override fun removeAt(index: Int): StockArticle {
        return super.removeAt(index)
    }
}
