
uiskin.png
format: RGBA8888
filter: Linear,Linear
repeat: none
bg
  rotate: false
  xy: 0, 0
  size: 64, 64
  orig: 64, 64
  offset: 0, 0
  index: -1
bgBlue
  rotate: false
  xy: 66, 0
  size: 64, 64
  orig: 64, 64
  offset: 0, 0
  index: -1
title
  rotate: false
  xy: 132, 0
  size: 200, 70
  orig: 200, 70
  offset: 0, 0
  index: -1
newGameN
  rotate: false
  xy: 334, 0
  size: 160, 60
  orig: 160, 60
  offset: 0, 0
  index: -1
newGameC
  rotate: false
  xy: 0, 72
  size: 160, 60
  orig: 160, 60
  offset: 0, 0
  index: -1
loveN
  rotate: false
  xy: 162, 72
  size: 120, 60
  orig: 120, 60
  offset: 0, 0
  index: -1
loveC
  rotate: false
  xy: 284, 72
  size: 120, 60
  orig: 120, 60
  offset: 0, 0
  index: -1
helpN
  rotate: false
  xy: 0, 134
  size: 120, 60
  orig: 120, 60
  offset: 0, 0
  index: -1
helpC
  rotate: false
  xy: 122, 134
  size: 120, 60
  orig: 120, 60
  offset: 0, 0
  index: -1
music
  rotate: false
  xy: 244, 134
  size: 70, 70
  orig: 70, 70
  offset: 0, 0
  index: -1
musicN
  rotate: false
  xy: 316, 134
  size: 70, 70
  orig: 70, 70
  offset: 0, 0
  index: -1
sound
  rotate: false
  xy: 388, 134
  size: 70, 70
  orig: 70, 70
  offset: 0, 0
  index: -1
soundN
  rotate: false
  xy: 0, 206
  size: 70, 70
  orig: 70, 70
  offset: 0, 0
  index: -1
wallN
  rotate: false
  xy: 72, 206
  size: 70, 70
  orig: 70, 70
  offset: 0, 0
  index: -1
wallC
  rotate: false
  xy: 144, 206
  size: 70, 70
  orig: 70, 70
  offset: 0, 0
  index: -1
