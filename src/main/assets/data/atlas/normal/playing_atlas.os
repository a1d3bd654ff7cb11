
playing_atlas.png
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
bottomFrame
  rotate: false
  xy: 132, 0
  size: 128, 32
  orig: 128, 32
  offset: 0, 0
  index: -1
topFrame
  rotate: false
  xy: 262, 0
  size: 128, 32
  orig: 128, 32
  offset: 0, 0
  index: -1
G0
  rotate: false
  xy: 392, 0
  size: 32, 32
  orig: 32, 32
  offset: 0, 0
  index: -1
gold
  rotate: false
  xy: 426, 0
  size: 32, 32
  orig: 32, 32
  offset: 0, 0
  index: 0
gold
  rotate: false
  xy: 460, 0
  size: 32, 32
  orig: 32, 32
  offset: 0, 0
  index: 1
gold
  rotate: false
  xy: 0, 66
  size: 32, 32
  orig: 32, 32
  offset: 0, 0
  index: 2
gold
  rotate: false
  xy: 34, 66
  size: 32, 32
  orig: 32, 32
  offset: 0, 0
  index: 3
shootLight
  rotate: false
  xy: 68, 66
  size: 64, 64
  orig: 64, 64
  offset: 0, 0
  index: -1
stageBoom
  rotate: false
  xy: 134, 66
  size: 64, 64
  orig: 64, 64
  offset: 0, 0
  index: -1
stageCutter
  rotate: false
  xy: 200, 66
  size: 64, 64
  orig: 64, 64
  offset: 0, 0
  index: -1
rowFrame
  rotate: false
  xy: 266, 66
  size: 128, 8
  orig: 128, 8
  offset: 0, 0
  index: -1
culmnFrame
  rotate: false
  xy: 396, 66
  size: 8, 128
  orig: 8, 128
  offset: 0, 0
  index: -1
nice
  rotate: false
  xy: 0, 196
  size: 128, 48
  orig: 128, 48
  offset: 0, 0
  index: -1
niceBg
  rotate: false
  xy: 130, 196
  size: 128, 48
  orig: 128, 48
  offset: 0, 0
  index: -1
perfect
  rotate: false
  xy: 260, 196
  size: 128, 48
  orig: 128, 48
  offset: 0, 0
  index: -1
perfectBg
  rotate: false
  xy: 0, 246
  size: 128, 48
  orig: 128, 48
  offset: 0, 0
  index: -1
excellent
  rotate: false
  xy: 130, 246
  size: 128, 48
  orig: 128, 48
  offset: 0, 0
  index: -1
excellentBg
  rotate: false
  xy: 260, 246
  size: 128, 48
  orig: 128, 48
  offset: 0, 0
  index: -1
marbelous
  rotate: false
  xy: 0, 296
  size: 128, 48
  orig: 128, 48
  offset: 0, 0
  index: -1
marbelousBg
  rotate: false
  xy: 130, 296
  size: 128, 48
  orig: 128, 48
  offset: 0, 0
  index: -1
boomEffect
  rotate: false
  xy: 260, 296
  size: 32, 32
  orig: 32, 32
  offset: 0, 0
  index: 0
boomEffect
  rotate: false
  xy: 294, 296
  size: 32, 32
  orig: 32, 32
  offset: 0, 0
  index: 1
boomEffect
  rotate: false
  xy: 328, 296
  size: 32, 32
  orig: 32, 32
  offset: 0, 0
  index: 2
boomEffect
  rotate: false
  xy: 362, 296
  size: 32, 32
  orig: 32, 32
  offset: 0, 0
  index: 3
ballC0
  rotate: false
  xy: 396, 296
  size: 32, 32
  orig: 32, 32
  offset: 0, 0
  index: -1
ballC1
  rotate: false
  xy: 430, 296
  size: 32, 32
  orig: 32, 32
  offset: 0, 0
  index: -1
ballC2
  rotate: false
  xy: 464, 296
  size: 32, 32
  orig: 32, 32
  offset: 0, 0
  index: -1
ballC3
  rotate: false
  xy: 0, 346
  size: 32, 32
  orig: 32, 32
  offset: 0, 0
  index: -1
ballC4
  rotate: false
  xy: 34, 346
  size: 32, 32
  orig: 32, 32
  offset: 0, 0
  index: -1
ballC5
  rotate: false
  xy: 68, 346
  size: 32, 32
  orig: 32, 32
  offset: 0, 0
  index: -1
ballC6
  rotate: false
  xy: 102, 346
  size: 32, 32
  orig: 32, 32
  offset: 0, 0
  index: -1
ballC7
  rotate: false
  xy: 136, 346
  size: 32, 32
  orig: 32, 32
  offset: 0, 0
  index: -1
ballB0
  rotate: false
  xy: 170, 346
  size: 32, 32
  orig: 32, 32
  offset: 0, 0
  index: -1
ballB1
  rotate: false
  xy: 204, 346
  size: 32, 32
  orig: 32, 32
  offset: 0, 0
  index: -1
ballS0
  rotate: false
  xy: 238, 346
  size: 32, 32
  orig: 32, 32
  offset: 0, 0
  index: -1
