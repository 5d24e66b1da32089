/*
 * Holds one mutable Int status in an object that can be passed around and updated in place.
 */
package app.state

class StatusHolder(var status: Int)
