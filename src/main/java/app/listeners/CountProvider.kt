package app.listeners

// Interface for elements that provide a count
interface CountProvider {
    fun getCount(): Int
}
