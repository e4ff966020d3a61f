// Stands in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator).
package net.lucode.hackware.magicindicator.abs

interface IPagerNavigator {
    fun onAttachToMagicIndicator()

    fun onPageSelected(position: Int)
}
