# The layout of main, read by LoadLayout: one view a line,
# Type name parent left top width height (in dips) [background colour of a panel, or word on a button]
Panel pnlGraph Activity 0 0 320 300 #FF808080
ImageView imvGraph pnlGraph 0 0 320 300
Panel Panel1 Activity 0 300 320 30 #FF303030
Panel section1colour Panel1 2 3 60 24 #FFB0B0B0
Panel section2colour Panel1 66 3 60 24 #FFB0B0B0
Panel section3colour Panel1 130 3 60 24 #FFB0B0B0
Panel section4colour Panel1 194 3 60 24 #FFB0B0B0
Panel section5colour Panel1 258 3 60 24 #FFB0B0B0
Button btnClear Activity 0 332 80 40 Clear
Button btnDraw Activity 80 332 80 40 Draw
Button btnFast Activity 160 332 80 40 Fast
Button btnSlow Activity 240 332 80 40 Slow
Button btnStop Activity 0 372 107 40 Stop
Button btnLeft Activity 107 372 106 40 Left
Button btnRight Activity 213 372 107 40 Right
