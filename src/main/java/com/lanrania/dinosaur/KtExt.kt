package com.lanrania.dinosaur

// 当前付费弹窗栈出现数据,
var countPresentEnterVip = 0
