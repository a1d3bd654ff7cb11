
dialog.png
format: RGBA8888
filter: Linear,Linear
repeat: none
dialogBg
  rotate: false
  xy: 0, 0
  size: 128, 110
  orig: 128, 110
  offset: 0, 0
  index: -1
quitYes
  rotate: false
  xy: 130, 0
  size: 120, 50
  orig: 120, 50
  offset: 0, 0
  index: -1
quitNo
  rotate: false
  xy: 252, 0
  size: 120, 50
  orig: 120, 50
  offset: 0, 0
  index: -1
quitMsg
  rotate: false
  xy: 0, 112
  size: 300, 100
  orig: 300, 100
  offset: 0, 0
  index: -1
loveYes
  rotate: false
  xy: 302, 112
  size: 120, 50
  orig: 120, 50
  offset: 0, 0
  index: -1
loveNo
  rotate: false
  xy: 0, 214
  size: 120, 50
  orig: 120, 50
  offset: 0, 0
  index: -1
loveMsg
  rotate: false
  xy: 122, 214
  size: 300, 100
  orig: 300, 100
  offset: 0, 0
  index: -1
currentScore
  rotate: false
  xy: 0, 316
  size: 200, 30
  orig: 200, 30
  offset: 0, 0
  index: -1
highScore
  rotate: false
  xy: 202, 316
  size: 200, 30
  orig: 200, 30
  offset: 0, 0
  index: -1
again
  rotate: false
  xy: 0, 348
  size: 120, 50
  orig: 120, 50
  offset: 0, 0
  index: -1
back
  rotate: false
  xy: 122, 348
  size: 120, 50
  orig: 120, 50
  offset: 0, 0
  index: -1
newRecord
  rotate: false
  xy: 244, 348
  size: 100, 40
  orig: 100, 40
  offset: 0, 0
  index: -1
goldNT
  rotate: false
  xy: 0, 400
  size: 300, 60
  orig: 300, 60
  offset: 0, 0
  index: -1
adsT
  rotate: false
  xy: 0, 462
  size: 300, 60
  orig: 300, 60
  offset: 0, 0
  index: -1
boomSuccess
  rotate: false
  xy: 0, 524
  size: 300, 60
  orig: 300, 60
  offset: 0, 0
  index: -1
cutterSuccess
  rotate: false
  xy: 0, 586
  size: 300, 60
  orig: 300, 60
  offset: 0, 0
  index: -1
number
  rotate: false
  xy: 302, 586
  size: 25, 35
  orig: 25, 35
  offset: 0, 0
  index: 0
number
  rotate: false
  xy: 329, 586
  size: 25, 35
  orig: 25, 35
  offset: 0, 0
  index: 1
number
  rotate: false
  xy: 356, 586
  size: 25, 35
  orig: 25, 35
  offset: 0, 0
  index: 2
number
  rotate: false
  xy: 383, 586
  size: 25, 35
  orig: 25, 35
  offset: 0, 0
  index: 3
number
  rotate: false
  xy: 410, 586
  size: 25, 35
  orig: 25, 35
  offset: 0, 0
  index: 4
number
  rotate: false
  xy: 437, 586
  size: 25, 35
  orig: 25, 35
  offset: 0, 0
  index: 5
number
  rotate: false
  xy: 464, 586
  size: 25, 35
  orig: 25, 35
  offset: 0, 0
  index: 6
number
  rotate: false
  xy: 0, 648
  size: 25, 35
  orig: 25, 35
  offset: 0, 0
  index: 7
number
  rotate: false
  xy: 27, 648
  size: 25, 35
  orig: 25, 35
  offset: 0, 0
  index: 8
number
  rotate: false
  xy: 54, 648
  size: 25, 35
  orig: 25, 35
  offset: 0, 0
  index: 9
