/*
 * Posts Event objects on EventBus's default bus, with one helper per EventType code, so
 * subscribers tell events apart by their type.
 */
package com.lanrania.dinosaur.common.event

import org.greenrobot.eventbus.EventBus

object EventDispatcher {

    private fun notifyEvent(event: Event){
        EventBus.getDefault().post(event)
    }

    fun notifyHomeLoading(isShow:Boolean){
        if (isShow){
            notifyEvent(Event(EventType.SHOW_LOADING))
        }else{
            notifyEvent(Event(EventType.HIDE_LOADING))
        }
    }

    /**
     * The result travels as a Boolean in obj, while loading and exit events carry null.
     */
    fun notifyPayRet(payRet:Boolean){
        notifyEvent(Event(EventType.PAY_RET,payRet))
    }
    fun notifyExitLogin(){
        notifyEvent(Event(EventType.EXIT_LOGIN))
    }

    fun notifyFreeReadRst(freeReadRst:Boolean){
        notifyEvent(Event(EventType.FREE_READ_RET,freeReadRst))
    }
}
